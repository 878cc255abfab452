/*
 * Hosts the main screen: a toolbar with an add action, a container that shows one page at a time,
 * and a bottom navigation bar. Tapping a navigation item puts a new device-list or about fragment
 * in the container, replacing whatever it held. The toolbar's add item opens the screen for adding
 * a device.
 */
package com.example.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.example.modbusassistant.R;
import com.example.modbusassistant.mvvm.about_fragment.AboutFragment;
import com.example.modbusassistant.mvvm.add_activity.view.AddActivity;
import com.example.modbusassistant.mvvm.device_fragment.view.DeviceFragment;

/**
 * 主界面：设备列表与关于页面，由底部导航切换
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //设置标题栏
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        //首次打开显示设备列表，重建时由FragmentManager恢复
        if (savedInstanceState == null) {
            showFragment(new DeviceFragment());
        }
        BottomNavigationView navigationView = findViewById(R.id.main_nav);
        // Returning true marks the tapped item as selected; for any other id false leaves the
        // selection as it was.
        navigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_device:
                    showFragment(new DeviceFragment());
                    return true;
                case R.id.nav_about:
                    showFragment(new AboutFragment());
                    return true;
                default:
                    return false;
            }
        });
    }

    private void showFragment(Fragment fragment) {
        // replace removes the fragment the container holds, so only one page is shown. The
        // transaction is not added to the back stack, so Back leaves the activity instead of
        // returning to the previous page.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                //添加设备
                startActivity(new Intent(this, AddActivity.class));
                return true;
            default:
                break;
        }
        // Items other than add go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
