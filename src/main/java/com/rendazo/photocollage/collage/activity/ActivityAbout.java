/*
 * About screen with a toolbar and up arrow, a version label, and buttons for sending feedback and
 * opening the privacy policy. The toolbar's arrow and the system back key share one path through
 * onBackPressed. That path hands off to closeAdAt in the base activity instead of finishing
 * directly. Feedback goes through sendFeedbackEmail, which tries three ways to open an email
 * composer in turn.
 */
package com.rendazo.photocollage.collage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.rendazo.photocollage.collage.R;

import java.util.Date;

import unnamed.AdUnitIds;
import unnamed.PackageUtils;

public class ActivityAbout extends SuperActivity implements View.OnClickListener
{
    /**
     * Routes the toolbar's navigation arrow to the same handling as the back key.
     */
    private final View.OnClickListener backClickListener = new View.OnClickListener()
    {
        @Override
        public final void onClick(View v)
        {
            onBackPressed();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.navigation_text_about);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_arrow_back);
        }
        toolbar.setNavigationOnClickListener(backClickListener);

        findViewById(R.id.btnFeedback).setOnClickListener(this);
        findViewById(R.id.btnPrivacy).setOnClickListener(this);

        ((TextView) findViewById(R.id.app_version)).setText("v1.0.2");
    }

    @Override
    public void onBackPressed()
    {
        closeAdAt(-AdUnitIds.INTERVAL_MEDIUM);
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.btnFeedback:
                sendFeedbackEmail();
                break;

            case R.id.btnPrivacy:
            {
                PackageUtils.openStoreLink(this, "https://privacy.example/policy/");
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected final void sendFeedbackEmail()
    {
        // The subject is the app name, then the version name with no separator, then device model,
        // OS release and the current time, as in "<name><version>: [<model>, <release>] <date>".
        String subject = getString(R.string.app_name) + PackageUtils.getPackageVersionName(this, getPackageName(), "1.0.1")
                + ": [" + Build.MODEL + ", " + Build.VERSION.RELEASE + "] " + new Date().toString();
        boolean sent = false;

        // The first attempt targets one mail app's compose activity by explicit class name. If
        // that app is absent, startActivity throws and the next attempt runs.
        try
        {
            // Try sending with Gmail app specifically
            Intent intent = new Intent();
            intent.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            startActivity(intent);
            sent = true;
        }
        catch(Exception ignored)
        {
        }

        if(!sent)
        {
            // Try sending with equivalent intent for all email apps
            try
            {
                // The second attempt lets any app that handles ACTION_SEND with the message/rfc822
                // type compose the mail, with the recipient in EXTRA_EMAIL.
                Intent intent = new Intent(Intent.ACTION_SEND);

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                intent.setDataAndType(Uri.parse("mailto:feedback@mail.example"), "message/rfc822");
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                startActivity(intent);
                sent = true;
            }
            catch(Exception ignored)
            {
            }
        }

        if(!sent)
        {
            // Try sending with generic intent
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The last attempt puts the subject in the mailto query, encoded with Uri.encode so
            // spaces, brackets and commas survive. If this also fails, nothing is shown to the
            // user.
            intent.setData(Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode(subject)));

            try
            {
                startActivity(intent);
            }
            catch(Exception ignored)
            {
            }
        }
    }
}
