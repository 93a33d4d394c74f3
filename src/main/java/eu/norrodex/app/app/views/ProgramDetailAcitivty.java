/*
 * Shows one program entry, looked up by the PROGRAM_ID extra: title, day and time, optional
 * location, favorite star and optional lecturer card. If no entry matches, the activity finishes;
 * otherwise fillData writes the fields into the views. Tapping the star flips the favorite flag,
 * saves the entry and redraws the star. Tapping the lecturer card opens LecturerDetailActivity_
 * for that lecturer.
 */
package eu.norrodex.app.app.views;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import eu.norrodex.app.R;
import eu.norrodex.app.app.presenters.ProgramDetailPresenter;
import eu.norrodex.app.app.views.interfaces.IProgramDetailAcitivty;
import eu.norrodex.app.box.LecturerBox;
import eu.norrodex.app.box.ProgramBox;
import eu.norrodex.app.utils.toolbar.StatusBarUtility;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_program_detail)
public class ProgramDetailAcitivty extends LActivity implements IProgramDetailAcitivty {

    @Bean
    ProgramDetailPresenter mPresenter;

    /**
     * Filled from the PROGRAM_ID extra, the key FavoriteFragment sends.
     */
    @Extra("PROGRAM_ID")
    long mProgramId;

    @ViewById(R.id.item_program_location)
    AppCompatTextView locationText;

    @ViewById(R.id.item_program_lecturer)
    AppCompatTextView lecturerText;

    @ViewById(R.id.program_lecturer_name)
    AppCompatTextView lecturerName;

    @ViewById(R.id.program_lecturer_country)
    AppCompatTextView lecturerCountry;

    @ViewById(R.id.program_lecturer_bio)
    AppCompatTextView lecturerBio;

    @ViewById(R.id.program_detail_title)
    AppCompatTextView titleText;

    @ViewById(R.id.program_detail_time)
    AppCompatTextView timeText;

    @ViewById(R.id.item_program_favorite)
    ImageView mStar;

    @ViewById(R.id.program_detail_lecturer_avatar)
    ImageView lecturerAvatar;

    @ViewById(R.id.program_detail_lecturer_box_1)
    LinearLayout lecturerBox;

    /**
     * Loaded once in initData and read by fillData, updateStar and the click handlers; fillData
     * runs only when it is non-null.
     */
    ProgramBox mProgram;

    @AfterViews
    public void onViewCreated() {
        initData();
    }

    private void initData(){
        StatusBarUtility.defineStatusBarColor(this);

        mProgram = ProgramBox.getForId(mProgramId);

        if(mProgram == null){
            finish();
        } else {
            fillData();
        }
    }

    @UiThread
    public void fillData(){
        titleText.setText(mProgram.title);
        // Must upper case the when text
        String when = Character.toString(mProgram.when.charAt(0)).toUpperCase() + mProgram.when.substring(1);
        // Renders the day in bold, then a comma and the time with no space between them.
        timeText.setText(Html.fromHtml("<strong>" + when + "</strong>," + mProgram.time));


        // A null or empty location leaves the view at its layout visibility.
        if(mProgram.location != null && mProgram.location.length() > 0){
            locationText.setText(mProgram.location);
            locationText.setVisibility(View.VISIBLE);
        }

        // A null flag counts as not favorite, the same state onFavoriteClick turns into true.
        if(mProgram.isFavorite != null && mProgram.isFavorite){
            mStar.setImageResource(R.drawable.favorites_active_100);
        } else {
            mStar.setImageResource(R.drawable.favorites_passive_100);
        }

        // With no lecturer id the card keeps its layout visibility; only an id with no matching
        // lecturer hides it explicitly.
        if(mProgram.lecturer_id != null){

            LecturerBox lecturer = LecturerBox.getForId(mProgram.lecturer_id);

            if(lecturer != null){
                lecturerBox.setVisibility(View.VISIBLE);
                // The lecturer travels on the view's tag, so the listener reads it back from the
                // clicked view.
                lecturerBox.setTag(lecturer);

                lecturerBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LecturerBox l = (LecturerBox) v.getTag();
                        Intent i = new Intent(getApplicationContext(), LecturerDetailActivity_.class);
                        i.putExtra("LECTURER_ID", l.id);
                        startActivity(i);
                    }
                });


                if(lecturer.country != null){
                    lecturerCountry.setText(lecturer.country);
                    lecturerCountry.setVisibility(View.VISIBLE);
                } else {
                    lecturerCountry.setVisibility(View.GONE);
                }
                lecturerText.setText(lecturer.name);
                lecturerName.setVisibility(View.VISIBLE);
                lecturerName.setText(lecturer.name);
                lecturerBio.setText(lecturer.bio);

                // A null image leaves the avatar as the layout set it; otherwise Glide loads it
                // asynchronously and cross-fades it in.
                if(lecturer.image != null){
                    Glide.with(this).load(lecturer.image).crossFade().into(lecturerAvatar);
                }
            } else {
                lecturerBox.setVisibility(View.GONE);
            }
        }
    }

    @UiThread
    public void updateStar(){
        // Unboxes isFavorite, so it relies on being called after onFavoriteClick, which never
        // leaves the flag null.
        if(mProgram.isFavorite){
            mStar.setImageResource(R.drawable.favorites_active_100);
        } else {
            mStar.setImageResource(R.drawable.favorites_passive_100);
        }
    }

    @Click(R.id.toolbar_bt_back)
    public void onBackClick(){
        onBackPressed();
    }

    @Click(R.id.item_program_favorite)
    public void onFavoriteClick() {
        // Three-way toggle: null and false both become true, and true becomes false, so the first
        // tap on an unmarked entry stars it.
        if(mProgram.isFavorite == null){
            mProgram.isFavorite = true;
        } else {
            if(mProgram.isFavorite == true){
                mProgram.isFavorite = false;
            } else {
                mProgram.isFavorite = true;
            }
        }

        // Saved before the star is redrawn, so the icon matches the stored value.
        ProgramBox.save(mProgram);
        updateStar();
    }

    @Click(R.id.program_detail_lecturer_box_1)
    public void onLecturerClick(){
        if(mProgram.lecturer_id != null){
            LecturerDetailActivity_.intent(this).mLecturerId(mProgram.lecturer_id).start();
        }
    }

}
