package com.example.modbusassistant.mvvm.feedback_activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;

import com.bravin.btoast.BToast;
import com.example.modbusassistant.R;
import com.example.modbusassistant.databinding.ActivityFeedbackBinding;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends AppCompatActivity {
    ActivityFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        //设置标题栏
        setSupportActionBar(binding.feedbackActivityToolbarBack);
        //给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //使左上角图标是可点击的
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.setClickchagne(new OnClick());
    }

    /**
     * 发送按钮点击事件
     */
    public class OnClick {
        public void sendFeedback() {
            String message = binding.feedbackActivityMETMessage.getText().toString().trim();
            if (TextUtils.isEmpty(message)) {
                BToast.normal(FeedbackActivity.this).text(R.string.Toast_FeedbackEmpty).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.feedback_email)});
            intent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // 处理Toolbar的返回事件
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
