/*
 * Decides where the app goes at launch. If the installed version is newer than the one saved in
 * preferences, it saves the new version and opens the guide pages. Otherwise it requests the
 * user's type when a user id is set, copies an asset image to external storage, and two seconds
 * later asks the server for version info. updateBack either shows the update dialog or checks the
 * saved token. The token result and Login.type then pick StartActivity or the login screen. init
 * and these callbacks share progressDialog, versionInfo and token.
 */
package com.galvidex.app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.bean.Token;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.bean.VersionInfo;
import com.galvidex.app.common.LoginActivity;
import com.galvidex.app.service.UpdateService;
import com.galvidex.app.widgets.dialog.DialogUtils;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.api.SystemApi;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.CheckPermission;
import com.galvidex.mylibrary.utils.CommonUtil;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.SPUtils;
import com.galvidex.mylibrary.utils.Toaster;
import com.umeng.analytics.MobclickAgent;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StartNewActivity extends BaseActivity {

    Context mContext;
    String oldVersion;
    String currentVersion;

    /**
     * Set only by showUpdateDialog; onBackPressed uses a non-null value to tell that the update
     * dialog was shown.
     */
    Dialog versionDialog;
    /**
     * Filled by updateBack from the server reply and read by isNeedUpdate and showUpdateDialog, so
     * neither may run before that reply arrives.
     */
    VersionInfo versionInfo;
    /**
     * Created only in the delayed runnable, which is why every callback null-checks it before
     * dismissing.
     */
    ProgressDialog progressDialog;
    /**
     * Saved token read in init and sent with the user id to the token check.
     */
    String token;

    @Override
    public void init() {
        setContentView(R.layout.activity_new_start);
        mContext = this;
        // The default "0" makes a first install compare lower than any real version; for example
        // "0" against "1.2" compares 0 with 1, gives -1, and the guide pages open.
        oldVersion = (String) SPUtils.get(this,"version","0");
        currentVersion = getVersion();

        // Only a strictly newer installed version opens the guide; equal versions go on to the
        // normal startup.
        if (compareVersion(oldVersion, currentVersion) < 0){ //启动引导页
            // The version is saved before leaving, so the guide appears once per installed
            // version.
            SPUtils.put(mContext,"version",currentVersion);
            Intent intent = new Intent(mContext,LeadPageActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }else {
            if (!CommonUtil.isNetworkConnected(mContext)) {
                Toaster.showToast("请检测网络连接!");
            }
            if (!CheckPermission.newInstance(mContext).getFilePermission()) {
                CheckPermission.newInstance(mContext).getFilePermission();
            }
            token = (String) SPUtils.get(this,"Token","");
            // Runs only for a positive user id; the reply sets Login.type, which the token-check
            // callback later branches on.
            if(Login.userID>0){
                UserApi.getUserInfo(Login.userID,userInfoBack);
            }
            // Writes to a fixed external path; failures are only printed and startup goes on.
            assetsDataToSD("/mnt/sdcard/exchange_icon.png");
            Handler myHandler = new Handler();
            // The handler belongs to the thread running init, so the runnable runs on that thread
            // 2000 ms later.
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 延时内已按返回键离开，不再继续
                    if (isFinishing()) {
                        return;
                    }
                    if (!CommonUtil.isNetworkConnected(mContext)){
                        Toaster.showToast("请检测网络连接!");
                    }else {
                        CommonApi.versionUpdate(updateBack);
                        progressDialog = ProgressDialog.show(mContext,"","正在加载数据...");
                        progressDialog.show();
                    }
                }
            },2000);

        }
    }

    RequestBack userInfoBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // back.data holds JSON for a UserInfo; only its type field is kept.
            UserInfo userInfo = JSON.parseObject(back.data,UserInfo.class);
            Login.type = userInfo.type;
        }
        // Errors are ignored, so Login.type keeps whatever value it already had.
        @Override
        public void onBpztException(BpztException exception) {

        }
    };

    //复制assets文件下的图片到SD卡上
    private void assetsDataToSD(String sdpath){

        // Copies in 1024-byte chunks; read returns -1 at the end of the asset, so the loop stops
        // once length is not positive.
        try {
            OutputStream myOutput = new FileOutputStream(sdpath);
            InputStream myInput = this.getAssets().open("exchange_icon.png");
            byte[] buffer = new byte[1024];
            int length = myInput.read(buffer);
            while(length > 0){
                myOutput.write(buffer, 0, length);
                length = myInput.read(buffer);
            }
            //Close your streams
            myOutput.flush();
            myInput.close();
            myOutput.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /** 获取当前app的版本*/
    private String getVersion(){
        String versionName;
        try{
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(),0);
            versionName = packageInfo.versionName;
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
            // Fallback text returned when the package manager cannot find this package.
            versionName = "版本号未知";
        }
        return versionName;
    }

    /** 判断是否需要版本更新*/
    private boolean isNeedUpdate(){
        // True only when the server version is strictly higher; for example installed 1.9 against
        // server 1.10 compares 9 with 10, gets -1, and an update is offered.
        if (compareVersion(getVersion(), versionInfo.android_vesion_id) < 0){
            return true;
        }else{
            return false;
        }
    }

    /** 逐段比较版本号，如 1.10 大于 1.9，2.1.3 大于 2.1；缺的段按 0 算*/
    private static int compareVersion(String a, String b){
        // The dot is escaped because split takes a regular expression.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++){
            // A missing segment counts as 0, so "2.1" against "2.1.0" returns 0; the first segment
            // that differs decides the sign.
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0){
                return d;
            }
        }
        return 0;
    }

    /**  判断更新*/
    RequestBack updateBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // The spinner is dismissed first so it goes away on both the update path and the
            // token-check path.
            if (progressDialog!=null)
                progressDialog.dismiss();
            versionInfo = JSON.parseObject(back.data,VersionInfo.class);
            if (isNeedUpdate()){
                showUpdateDialog();
            }else{
                SystemApi.checkToken(Login.userID,token,new RequestBack() {
                    @Override
                    public void onComplete(BpztBack back) {
                        Token token = JSON.parseObject(back.data,Token.class);
                        // The token returned by the server replaces the saved one for the next
                        // launch.
                        SPUtils.put(mContext,"Token",token.token);
                        if(progressDialog!=null)
                            progressDialog.dismiss();
                        // Types 1 and 2 both open StartActivity.
                        if(Login.type==1){
                            startActivity(new Intent(mContext,StartActivity.class));
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            finish();
                        }else if(Login.type==2){
                            startActivity(new Intent(mContext,StartActivity.class));
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            finish();
                        }else if(Login.type==0){
                            // Type 0 is treated as logged out: the saved user id is removed, login
                            // state is reset, push delivery stops and the analytics profile signs
                            // off before the login screen opens.
                            SPUtils.remove(mContext,"userID");
                            Login.setLogin(false,0);
                            JPushInterface.stopPush(mContext);
                            MobclickAgent.onProfileSignOff();
                            startActivity(new Intent(mContext, LoginActivity.class)); // 跳转到登录界面
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        }
                    }

                    @Override
                    public void onBpztException(BpztException exception) {
                        // Any failure of the token check takes the same logout path as type 0,
                        // without the slide animation.
                        if(progressDialog!=null)
                            progressDialog.dismiss();
                        SPUtils.remove(mContext,"userID");
                        Login.setLogin(false,0);
                        JPushInterface.stopPush(mContext);
                        MobclickAgent.onProfileSignOff();
                        startActivity(new Intent(mContext, LoginActivity.class)); // 跳转到登录界面
                        finish();
                    }
                });
            }
        }

        @Override
        public void onBpztException(BpztException exception) {
            // The activity finishes here only when a progress dialog exists.
            if (progressDialog!=null){
                progressDialog.dismiss();
                finish();
            }
        }
    };

    /** 覆写返回键，返回时取消dialog*/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismissing the update dialog keeps it from outliving the activity's window once back is
        // pressed.
        if (versionDialog != null){
            versionDialog.dismiss();
            finish();
        }
    }

    /**显示版本更新dialog*/
    private void showUpdateDialog(){
        if (progressDialog!=null)
            progressDialog.dismiss();
        versionDialog = DialogUtils.versionUpdateDialog(mContext);
        versionDialog.show();
        // The layout from DialogUtils must contain these five ids, since each result is used
        // without a null check.
        TextView txtVersion = (TextView)versionDialog.findViewById(R.id.txt_version);
        TextView txtSize = (TextView) versionDialog.findViewById(R.id.txt_size);
        TextView txtTime = (TextView)versionDialog.findViewById(R.id.txt_update_time);
        TextView txtContent = (TextView)versionDialog.findViewById(R.id.txt_update_content);
        TextView btnUpdate = (TextView) versionDialog.findViewById(R.id.btn_at_once_update);
        txtVersion.setText(versionInfo.android_vesion_id);
        txtSize.setText(versionInfo.android_size);
        txtTime.setText(versionInfo.update_time);
        txtContent.setText(versionInfo.android_content);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download needs mounted external storage; otherwise a toast shows and the
                // activity closes.
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                    versionDialog.dismiss();
                    // TextUtils.isEmpty covers both null and empty URLs, which end the screen
                    // instead of starting a download.
                    if (TextUtils.isEmpty(versionInfo.android_url)){
                        Toaster.showToast("安装包网址为空！");
                        finish();
                    }else{
                        // UpdateService gets the package URL in the "url" extra; this activity
                        // stays open after the service starts.
                        Intent it = new Intent(StartNewActivity.this,UpdateService.class);
                        it.putExtra("url",versionInfo.android_url);
                        startService(it);
                    }
                }else{
                    Toast.makeText(StartNewActivity.this,"SD卡不可用，请插入SD卡",Toast.LENGTH_SHORT).show();
                    versionDialog.dismiss();
                    finish();
                }

            }
        });

    }


}
