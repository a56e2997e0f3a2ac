/*
 * A settings Preference with its own row layout that can show the signed-in account's picture.
 * setAccount stores the photo and the sign-in flag and calls notifyChanged so the row binds again.
 * onBindViewHolder then hides the picture or loads it, and makes it respond to taps. A tap goes
 * through backupListener and its SettingFragment.
 */
package com.talnotec.karate.workout.customui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.bumptech.glide.Glide;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.settings.SettingFragment;

import listeners.BackupToggleListener;

/**
 * The settings row for cloud backup: title and summary, plus the signed-in account's picture.
 * Tapping the picture while a user is signed in opens the sign-out dialog.
 */
public class CustomPreference extends Preference implements View.OnClickListener
{
    /**
     * Assigned from outside; while it is null, a tap on the picture does nothing.
     */
    public BackupToggleListener backupListener;
    private Uri accountPhoto;
    private boolean signedIn;

    public CustomPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setLayoutResource(R.layout.preference_account);
    }

    public void setAccount(Uri photo, boolean signedIn)
    {
        this.accountPhoto = photo;
        this.signedIn = signedIn;
        // Rebinds the row so the picture follows the new account state.
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder)
    {
        super.onBindViewHolder(holder);
        ImageView avatar = (ImageView) holder.findViewById(R.id.account_avatar);
        // GONE rather than INVISIBLE, so the row keeps no space for the picture when signed out.
        avatar.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        if (signedIn) {
            // Glide loads the photo into the avatar view, cropped to a circle.
            Glide.with(avatar).load(accountPhoto).circleCrop().into(avatar);
        }
        avatar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        CustomPreference preference = this;
        if (preference.backupListener != null) {
            SettingFragment settingFragment;
            // Both modes take the same path: logout runs only when the toggle listener holds a
            // listener of its own.
            switch (preference.backupListener.mode) {
                case 0:
                    BackupToggleListener listener = preference.backupListener;
                    settingFragment = listener.settings;
                    if (listener.listener != null) {
                        settingFragment.logout();
                        return;
                    }
                    break;
                default:
                    BackupToggleListener listener2 = preference.backupListener;
                    settingFragment = listener2.settings;
                    if (listener2.listener != null) {
                        settingFragment.logout();
                        return;
                    }
                    break;
            }
            settingFragment.getClass();
        }
    }
}
