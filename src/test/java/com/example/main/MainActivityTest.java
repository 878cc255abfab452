package com.example.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.about_fragment.AboutFragment;
import com.example.modbusassistant.mvvm.add_activity.view.AddActivity;
import com.example.modbusassistant.mvvm.device_fragment.view.DeviceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the launcher activity that the manifest names, as the system would. */
    public static AppCompatActivity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest names a launcher activity", intent);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static Fragment shown(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void startsAtDeviceList() throws Exception {
        AppCompatActivity activity = launch();
        System.out.println("First screen shows: " + visibleTexts(activity.getWindow().getDecorView()));
        assertTrue(shown(activity) instanceof DeviceFragment);
        RecyclerView list = activity.findViewById(R.id.rv_deviceFragment_device);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.title_about)));
    }

    @Test
    public void bottomNavigationSwitchesBetweenListAndAbout() throws Exception {
        AppCompatActivity activity = launch();
        BottomNavigationView nav = activity.findViewById(R.id.main_nav);
        nav.setSelectedItemId(R.id.nav_about);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof AboutFragment);
        assertNotNull(activity.findViewById(R.id.STV_AboutFragment_About));
        nav.setSelectedItemId(R.id.nav_device);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof DeviceFragment);
    }

    @Test
    public void addActionOpensAddActivityInAddMode() throws Exception {
        AppCompatActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_add);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(-1, started.getIntExtra("Type", -1));
        assertEquals(null, started.getSerializableExtra("单个设备对象"));
    }
}
