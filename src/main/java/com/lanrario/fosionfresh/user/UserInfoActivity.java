/*
 * Profile screen that shows the signed-in user's name, phone and avatar, lets the user change the
 * name and avatar, and opens the phone and password editors. initView draws the user cached by
 * LoginManager first. onResume then fetches the user from the server, saves it to the manager and
 * redraws, so returning from an editor shows fresh data. Name and avatar edits change the view at
 * once and post to the server; on success they fetch the user again, and on failure they redraw
 * from the cache to undo the early change. pathHeadImage carries the current avatar path between
 * drawing, the image viewer, picking and uploading.
 */
package com.lanrario.fosionfresh.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.UpUserHeadInterface;
import com.lanrario.fosionfresh.api.http.UpUserNameInterface;
import com.lanrario.fosionfresh.api.http.UserInfoInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.base.LoginManager;
import com.lanrario.fosionfresh.login.bean.BaseUserBean;
import com.lanrario.fosionfresh.login.bean.UpHeadBean;
import com.lanrario.fosionfresh.login.bean.UserBean;
import com.lanrario.fosionfresh.myinterface.NormalDialogInterface;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.GlideEngine;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;
import com.lanrario.fosionfresh.util.OptionsUtil;
import com.lanrario.fosionfresh.view.UserCenterDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.person_name)
    TextView tvName;
    @BindView(R.id.person_phone)
    TextView tvPhone;
    @BindView(R.id.person_head)
    RoundedImageView ivHead;
    /**
     * Set in initView and used by every cache read and write on this screen.
     */
    LoginManager manager;
    /**
     * Holds the cached photo URL after a redraw, or the picked local file after a pick; both the
     * image viewer and the upload read it.
     */
    String pathHeadImage;
    @Override
    public void initView() {
        manager = LoginManager.getInstance( this );
        showCachedUser();
    }

    /**
     * Each view is set only when its value is non-empty, so an empty field leaves what the view
     * already shows instead of blanking it.
     */
    private void showCachedUser(){
       UserBean userBean= manager.getUserInfo();
        if (userBean!=null){
            String username = userBean.getUsername();
            String photo = userBean.getPhoto() ;
            String phone = userBean.getPhone();
            if (!TextUtils.isEmpty( username )){
                tvName.setText( username );
            }
            if (!TextUtils.isEmpty( photo )){
                pathHeadImage = photo;
                Glide.with( this ).load( photo ).apply( OptionsUtil.getHeadOption() ).into( ivHead );
            }
            if (!TextUtils.isEmpty( phone )){
                tvPhone.setText( phone );
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView and again on every return to this screen, so changes made in the
        // phone or password editors show without a restart.
        pullUser();
    }

    /**
     * Requests the user by the stored id. On code 0 it replaces the cached user and redraws from
     * the cache; otherwise the screen keeps what it already shows.
     */
    private void pullUser() {
        if (manager!=null){
            int userId = manager.getUserId();
            MyHttpUtil.getApiClass( UserInfoInterface.class ).postData( userId ).enqueue( new MyHttpCallBack<BaseUserBean>() {
                @Override
                public void onSuccess(Call<BaseUserBean> call, Object o) {
                    BaseUserBean userBean = (BaseUserBean) o;
                    if (userBean!=null&&userBean.getCode()== 0){
                        UserBean fsMarketUser = userBean.getFsMarketUser();
                        manager.saveUser(fsMarketUser);
                        showCachedUser();
                    }
                }

                @Override
                public void onFail(Call<BaseUserBean> call, Error error, String msg) {

                }
            } );
        }

    }

    @OnClick({R.id.back_iv,R.id.user_head_fl,R.id.user_name_fl,R.id.user_phone_fl,R.id.user_pwd_fl,R.id.person_head})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back_iv:finish();
                break;
            case R.id.person_head:
                Bundle bundle = new Bundle();
                bundle.putString("url",pathHeadImage);
                // The avatar path goes under the "url" key that PhotoImageActivity reads.
                MyActivityUtil.jumpActivity(this, PhotoImageActivity.class,bundle);
                break;
            case R.id.user_head_fl:openImage();
                break;
            case R.id.user_name_fl: showNickDialog();
                break;
            case R.id.user_phone_fl:MyActivityUtil.jumpActivity(this, EditUserPhoneActivity.class);
                break;
            case R.id.user_pwd_fl:MyActivityUtil.jumpActivity(this, EditUserPwdActivity.class);
                break;
        }
    }
    /**
     * 修改昵称
     */
    private void showNickDialog(){
        // The dialog hands back the typed name in onSure. The name is shown before the request is
        // sent, and postName restores the cached name if the server rejects it.
        final UserCenterDialog dialog = new UserCenterDialog();
        dialog.setDialogInterface(new NormalDialogInterface() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onSure(String name) {
                tvName.setText(name);
                postName(name);
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(),"name");
    }

    /**
     * On success it reloads the user from the server instead of writing the new name into the
     * cache, so the cache holds the server's version.
     */
    private void postName(String name) {
        DialogUtil.showLoading(this,"请稍等...");
        int userId = manager.getUserId();
        MyHttpUtil.getApiClass( UpUserNameInterface.class ).postData( userId,name ).enqueue( new MyHttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, Object o) {
                DialogUtil.hideLoading();
                BaseBean baseBean = (BaseBean) o;
                if (baseBean!=null){
                    if (baseBean.getCode()== 0){
                        MyToastUtil.showShort("修改成功");
                        pullUser();
                    }else {
                        MyToastUtil.showShort( baseBean.getMsg() );
                        // Back to the saved name, which the dialog had already replaced.
                        showCachedUser();
                    }

                }
            }

            @Override
            public void onFail(Call<BaseBean> call, Error error, String msg) {
                DialogUtil.hideLoading();
                MyToastUtil.showShort( msg );
                showCachedUser();
            }
        } );
    }

     /**
     * 修改头像
     */
    private void openImage() {
        // Single-image picking with a square, circle-dimmed crop. The result comes back to
        // onActivityResult under request code 188, which must match the case there.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .minimumCompressSize(200)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick fails this check, so the avatar and pathHeadImage stay unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Single selection mode, so only the first item is read.
                    LocalMedia localMedia = list.get(0);
                    String androidQToPath = localMedia.getAndroidQToPath();
                    // The Android Q copy path is used when the picker sets one; otherwise the
                    // cropped file path is used.
                    if(TextUtils.isEmpty(androidQToPath)){
                        pathHeadImage = localMedia.getCutPath();
                        upLoadHead();
                    }else {
                        pathHeadImage = androidQToPath;
                        upLoadHead();
                    }
                    // Draws the local file right away, before the upload answers; the upload
                    // callbacks either keep it or restore the cached avatar.
                    Glide.with(this).load(pathHeadImage).into(ivHead);
                    break;
            }
        }
    }

    /**
     * Sends the file at pathHeadImage as one multipart part along with the user id. The loading
     * dialog opened here is hidden in both callbacks.
     */
    private void upLoadHead(){
        DialogUtil.showLoading(this,"上传中...");
        Map<String, RequestBody> map = new HashMap<>();
        File file = new File(pathHeadImage);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
        // The key ends the part name early and appends a filename, so the part is sent with name
        // "file" and a filename of the current epoch milliseconds plus ".jpg".
        map.put("file\";filename=\"" + System.currentTimeMillis() + ".jpg", photoRequestBody);
        MyHttpUtil.getApiClass( UpUserHeadInterface.class ).postData( manager.getUserId(),map )
                .enqueue( new MyHttpCallBack<UpHeadBean>() {
                    @Override
                    public void onSuccess(Call<UpHeadBean> call, Object o) {
                        UpHeadBean upHeadBean = (UpHeadBean) o;
                        DialogUtil.hideLoading();
                        if (upHeadBean!=null&&upHeadBean.getCode()==0){
                            // On success the preview is redrawn with the head-image options, and
                            // the user is fetched again so the cached photo matches the server.
                            Glide.with( UserInfoActivity.this ).load( pathHeadImage ).apply( OptionsUtil.getHeadOption() )
                                    .into( ivHead );
                            pullUser();
                        }else {
                            // Back to the saved avatar, which the picked image had already replaced.
                            MyToastUtil.showShort( "上传失败" );
                            showCachedUser();
                        }

                    }

                    @Override
                    public void onFail(Call<UpHeadBean> call, Error error, String msg) {
                        DialogUtil.hideLoading();
                        MyToastUtil.showShort( msg );
                        showCachedUser();
                    }
                } );
    }
}
