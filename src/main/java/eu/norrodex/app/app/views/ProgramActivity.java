/*
 * Shows the program pages in a pager, with three tab layouts above it that switch between them.
 * Once views are bound, the status bar is coloured and one adapter is built from every
 * WhenProgramBox entry and the child flag from the starting intent. Clicking tab one, two or three
 * moves the pager to page 0, 1 or 2 with animation. It also recolours the tabs so the chosen one
 * reads black and the other two main_blue.
 */
package eu.norrodex.app.app.views;

import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import eu.norrodex.app.R;
import eu.norrodex.app.app.presenters.ProgramPresenter;
import eu.norrodex.app.app.views.interfaces.IProgramActivity;
import eu.norrodex.app.box.WhenProgramBox;
import eu.norrodex.app.utils.toolbar.StatusBarUtility;
import eu.norrodex.app.widgets.NonSwipeableViewPager;
import eu.norrodex.app.widgets.adapter.ProgramAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_program)
public class ProgramActivity extends LActivity implements IProgramActivity {

    @Bean
    ProgramPresenter mPresenter;

    /**
     * Built once in setPageAdapter and holds one page per WhenProgramBox entry.
     */
    ProgramAdapter mAdapter;

    @ViewById(R.id.program_vp_pager)
    NonSwipeableViewPager mViewPager;

    @ViewById(R.id.program_1)
    LinearLayout program_1;

    @ViewById(R.id.program_2)
    LinearLayout program_2;

    @ViewById(R.id.program_3)
    LinearLayout program_3;

    /**
     * Stays false when the starting intent carries no CHILD extra, and is passed on to the
     * adapter.
     */
    @Extra("CHILD")
    boolean isChild = false;

    @AfterViews
    public void onViewCreated(){
        StatusBarUtility.defineStatusBarColor(this);
        // Needs mViewPager, which is bound only at this point, so the adapter cannot be set any
        // earlier.
        setPageAdapter();
    }

    public void setPageAdapter(){
        // Page order follows the order WhenProgramBox.getAll returns, and the tab handlers below
        // address pages 0, 1 and 2 by index.
        mAdapter = new ProgramAdapter(getSupportFragmentManager(), getApplicationContext(), WhenProgramBox.getAll(), isChild);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Click(R.id.toolbar_bt_back)
    public void onClickBack(){
        onBackPressed();
    }

    @Click(R.id.program_1)
    public void onClick_Program_1(){
        mViewPager.setCurrentItem(0, true);
        // Every child of each tab layout is cast to AppCompatTextView, so a child of another view
        // type throws ClassCastException here and in the sibling handlers.
        for(int i = 0; i < program_1.getChildCount(); i++){
            AppCompatTextView text = (AppCompatTextView) program_1.getChildAt(i);
            text.setTextColor(getResources().getColor(R.color.black));
        }

        // The unselected tabs are reset too, because the previous selection could be either of
        // them, so after any click only one tab is black.
        for(int i = 0; i < program_2.getChildCount(); i++){
            AppCompatTextView text = (AppCompatTextView) program_2.getChildAt(i);
            text.setTextColor(getResources().getColor(R.color.main_blue));
        }

        for(int i = 0; i < program_3.getChildCount(); i++){
            AppCompatTextView text = (AppCompatTextView) program_3.getChildAt(i);
            text.setTextColor(getResources().getColor(R.color.main_blue));
        }
    }

    @Click(R.id.program_2)
    public void onClick_Program_2(){
        // Same pattern as tab one, shifted: page 1, with program_2 black and the others main_blue.
        mViewPager.setCurrentItem(1, true);

        for(int i = 0; i < program_1.getChildCount(); i++){
            AppCompatTextView text = (AppCompatTextView) program_1.getChildAt(i);
            text.setTextColor(getResources().getColor(R.color.main_blue));
        }

        for(int i = 0; i < program_2.getChildCount(); i++){
            AppCompatTextView text = (AppCompatTextView) program_2.getChildAt(i);
            text.setTextColor(getResources().getColor(R.color.black));
        }

        for(int i = 0; i < program_3.getChildCount(); i++){
            AppCompatTextView text = (AppCompatTextView) program_3.getChildAt(i);
            text.setTextColor(getResources().getColor(R.color.main_blue));
        }
    }

    @Click(R.id.program_3)
    public void onClick_Program_3(){
        // Page 2, with program_3 black and the others main_blue.
        mViewPager.setCurrentItem(2, true);
        for(int i = 0; i < program_1.getChildCount(); i++){
            AppCompatTextView text = (AppCompatTextView) program_1.getChildAt(i);
            text.setTextColor(getResources().getColor(R.color.main_blue));
        }

        for(int i = 0; i < program_2.getChildCount(); i++){
            AppCompatTextView text = (AppCompatTextView) program_2.getChildAt(i);
            text.setTextColor(getResources().getColor(R.color.main_blue));
        }

        for(int i = 0; i < program_3.getChildCount(); i++){
            AppCompatTextView text = (AppCompatTextView) program_3.getChildAt(i);
            text.setTextColor(getResources().getColor(R.color.black));
        }
    }
}
