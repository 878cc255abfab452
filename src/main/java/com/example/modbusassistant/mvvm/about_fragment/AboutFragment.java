/*
 * Shows the about page and hands the layout an IntentActivity, whose methods the layout calls when
 * an entry is tapped. Three entries open a web address kept in a string resource with whatever app
 * handles ACTION_VIEW. The other three start this app's feedback, about or firmware-update screen.
 */
package com.example.modbusassistant.mvvm.about_fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.modbusassistant.R;
import com.example.modbusassistant.databinding.AboutFragmentBinding;
import com.example.modbusassistant.mvvm.about_activity.AboutActivity;
import com.example.modbusassistant.mvvm.deviceupdate_activity.DevUpdateActivity;
import com.example.modbusassistant.mvvm.feedback_activity.FeedbackActivity;

/**
 * 关于页面
 */
public class AboutFragment extends Fragment {
    AboutFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.about_fragment, container, false);
        // The layout's click handlers call this object's methods.
        binding.setIntent(new IntentActivity());
        return binding.getRoot();
    }

    /**
     * 关于页面各项的点击事件
     */
    public class IntentActivity {
        //商城
        public void startTaobao() {
            openUrl(R.string.about_url_shop);
        }

        //检查更新
        public void checkAUpdate() {
            openUrl(R.string.about_url_update);
        }

        //意见反馈
        public void startFeedBackActivity() {
            // getActivity() supplies the context, because the inner class holds the fragment and
            // not a context of its own.
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        }

        //关于
        public void StartAbout() {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        }

        //使用文档
        public void BBS() {
            openUrl(R.string.about_url_docs);
        }

        //设备固件升级
        public void updateOnline() {
            startActivity(new Intent(getActivity(), DevUpdateActivity.class));
        }

        private void openUrl(int urlId) {
            // The string resource holds the address, and ACTION_VIEW lets the system choose the
            // app that shows it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlId))));
        }
    }
}
