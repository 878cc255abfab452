package com.example.modbusassistant.mvvm.about_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.EditText;

import com.example.main.MainActivityTest;
import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.about_activity.AboutActivity;
import com.example.modbusassistant.mvvm.deviceupdate_activity.DevUpdateActivity;
import com.example.modbusassistant.mvvm.feedback_activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

/** The About tab's six rows, the about page and the feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    /** Opens the About tab as a person does and taps the row; returns the intent it started. */
    private static Intent tapRow(int rowId) throws Exception {
        AppCompatActivity main = MainActivityTest.launch();
        ((BottomNavigationView) main.findViewById(R.id.main_nav)).setSelectedItemId(R.id.nav_about);
        ShadowLooper.idleMainLooper();
        main.findViewById(rowId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpensPage(int rowId, int urlId) throws Exception {
        Intent intent = tapRow(rowId);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getString(urlId), intent.getDataString());
    }

    private static void assertOpensScreen(int rowId, Class<? extends Activity> screen) throws Exception {
        assertEquals(screen.getName(), tapRow(rowId).getComponent().getClassName());
    }

    @Test
    public void eachRowOpensItsPageOrScreen() throws Exception {
        assertOpensPage(R.id.STV_AboutFragment_Commodity, R.string.about_url_shop);
        assertOpensPage(R.id.STV_AboutFragment_DOC, R.string.about_url_docs);
        assertOpensPage(R.id.STV_AboutFragment_Update, R.string.about_url_update);
        assertOpensScreen(R.id.STV_AboutFragment_FeedBack, FeedbackActivity.class);
        assertOpensScreen(R.id.STV_AboutFragment_About, AboutActivity.class);
        assertOpensScreen(R.id.STV_AboutFragment_DeviceUpdate, DevUpdateActivity.class);
    }

    @Test
    public void aboutPageShowsTheShippedAsset() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                tapRow(R.id.STV_AboutFragment_About)).setup().get();
        String url = shadowOf((WebView) about.findViewById(R.id.about_webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/"));
        try (InputStream in = about.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<html"));
        }
    }

    @Test
    public void feedbackSendsTypedTextAndRefusesEmptyMessage() throws Exception {
        Intent start = tapRow(R.id.STV_AboutFragment_FeedBack);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();
        EditText message = feedback.findViewById(R.id.feedback_activity_MET_message);
        message.setText("   ");
        feedback.findViewById(R.id.feedback_activity_bt_save).performClick();
        assertEquals(feedback.getString(R.string.Toast_FeedbackEmpty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertFalse(feedback.isFinishing());

        message.setText("Register 40001 reads 0 ");
        feedback.findViewById(R.id.feedback_activity_bt_save).performClick();
        Intent sent = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("Register 40001 reads 0", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());

        FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class, start).setup().get();
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue("the toolbar's back arrow closes the screen", again.isFinishing());
    }
}
