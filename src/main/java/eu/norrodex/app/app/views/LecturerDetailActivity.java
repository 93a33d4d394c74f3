/*
 * Fills the lecturer detail screen from the store once its views are bound. The id from the
 * launching intent selects a LecturerBox. Its name becomes the toolbar title, its country and bio
 * fill the two text views, and Glide loads its image, if it has one, into the avatar.
 */
package eu.norrodex.app.app.views;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import eu.norrodex.app.R;
import eu.norrodex.app.app.views.interfaces.ILecturerDetailActivity;
import eu.norrodex.app.box.LecturerBox;
import eu.norrodex.app.utils.toolbar.ToolbarUtility;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Shows one lecturer, looked up by the "LECTURER_ID" extra, with the name as the title. It closes
 * itself when no such lecturer exists.
 */
@EActivity(R.layout.activity_lecturer_detail)
public class LecturerDetailActivity extends LActivity implements ILecturerDetailActivity {

    @Extra("LECTURER_ID")
    long mLecturerId;

    @ViewById(R.id.lecturer_detail_country)
    TextView countryText;

    @ViewById(R.id.lecturer_detail_bio)
    TextView bioText;

    @ViewById(R.id.lecturer_detail_avatar)
    ImageView avatar;

    @AfterViews
    public void onViewCreated(){
        LecturerBox lecturer = LecturerBox.getForId(mLecturerId);
        // The return after finish is needed because finish does not stop this method; without it
        // the null lecturer would be dereferenced on the lines below.
        if(lecturer == null){
            finish();
            return;
        }
        ToolbarUtility.setUpToolbar(this, lecturer.name);
        countryText.setText(lecturer.country);
        bioText.setText(lecturer.bio);
        // When there is no image, Glide is never called, and the avatar keeps whatever the layout
        // gives it.
        if(lecturer.image != null){
            Glide.with(this).load(lecturer.image).crossFade().into(avatar);
        }
    }

    @Click(R.id.toolbar_bt_back)
    public void onClickBack(){
        onBackPressed();
    }
}
