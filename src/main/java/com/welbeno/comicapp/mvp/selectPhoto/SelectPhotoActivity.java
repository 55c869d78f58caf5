/*
 * Lets the user pick an avatar from a list the presenter loads, preview it, and submit it.
 * initViewsAndListener shows the stored login icon and sets up an empty 4-column grid. initData
 * asks the presenter for icons, which arrive in showIcons. Tapping an item records selectedIcon
 * and previews it in the large image. The submit button sends that icon's id through the
 * presenter, and onUpdateSuccess writes the new icon URL into the stored login info and closes the
 * screen.
 */
package com.welbeno.comicapp.mvp.selectPhoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.SelectPhotoAdapter;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.IconEntity;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemDecoration;
import com.solritec.common.client.widget.cirimage.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 修改头像: 从服务端给的头像列表里选一个, 以当前 uid 与 token 提交
 */
public class SelectPhotoActivity extends BaseActivity<SelectPhotoPresenter> implements SelectPhotoContract.ViewContract {

    @BindView(R.id.iv_back_title)
    ImageView ivBackTitle;
    @BindView(R.id.tv_photo_title)
    TextView tvPhotoTitle;
    @BindView(R.id.iv_right_more)
    ImageView ivRightMore;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_appname)
    TextView tvAppname;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    private SelectPhotoAdapter photoAdapter;
    /**
     * Set only by tapping an item and null until then; a null value blocks submission and skips
     * the local save in onUpdateSuccess.
     */
    private IconEntity selectedIcon;

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_select_photo);
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initToolbar() {
        tvPhotoTitle.setText("修改头像");
    }

    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
        LoginEntity login = LocalDataManager.getInstance().getLoginInfo();
        if (login != null && login.getIcon() != null) {
            ImageLoaderUtil.LoadImage(this, login.getIcon(), ivPhoto);
        }
        // Starts with an empty list; the grid stays empty until showIcons supplies data.
        photoAdapter = new SelectPhotoAdapter(new ArrayList<IconEntity>(), this);
        rvPhoto.addItemDecoration(new SpacesItemDecoration(Tools.dip2px(this, 2.0F), 4));
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IconEntity icon = (IconEntity) adapter.getItem(position);
                // Only clicks on the rl_item_photo child of an item count; clicks on other child
                // views do nothing.
                if (icon != null && view.getId() == R.id.rl_item_photo) {
                    selectedIcon = icon;
                    photoAdapter.setSelectedPosition(position);
                    // Redraws every item after the selected position changes, not just the old and
                    // new ones.
                    photoAdapter.notifyDataSetChanged();
                    ImageLoaderUtil.LoadImage(SelectPhotoActivity.this, icon.getUrl(), ivPhoto);
                }
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadIcons();
    }

    @OnClick({R.id.iv_back_title, R.id.iv_right_more, R.id.btn_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_title:
            case R.id.iv_right_more:
                finish();
                break;
            case R.id.btn_icon:
                // An icon whose id is null is treated the same as no selection. The id is joined
                // with "" so it is sent as a string.
                if (selectedIcon == null || selectedIcon.getId() == null) {
                    showWarning("请您选择一个头像");
                } else if (!Tools.isFastClick()) {
                    // 提交顺序: 头像 id, uid, token
                    presenter.updateIcon(selectedIcon.getId() + "", Tools.getUidorNull(), Tools.getTokenorNull());
                }
                break;
        }
    }

    @Override
    public void showIcons(List<IconEntity> iconEntities) {
        // A null or empty list leaves the current grid unchanged rather than clearing it.
        if (iconEntities != null && !iconEntities.isEmpty()) {
            photoAdapter.setNewData(iconEntities);
        }
    }

    @Override
    public void onUpdateSuccess(Object t) {
        // Success needs a ResponseDateT that Tools.isNetSuccess accepts. A failed ResponseDateT
        // with a message shows that message. Any other object, or a failure without a message,
        // does nothing and the screen stays open.
        if (t instanceof ResponseDateT && Tools.isNetSuccess((ResponseDateT) t)) {
            LoginEntity login = LocalDataManager.getInstance().getLoginInfo();
            // The stored login is updated only when one exists, but the success message and finish
            // run either way.
            if (login != null && selectedIcon != null) {
                login.setIcon(selectedIcon.getUrl());
                LocalDataManager.getInstance().saveLoginInfo(login);
            }
            showWarning("头像修改成功");
            finish();
        } else if (t instanceof ResponseDateT && ((ResponseDateT) t).getMsg() != null) {
            showWarning(((ResponseDateT) t).getMsg());
        }
    }

    @Override
    public void onSubmitSuccess(Object t) {
    }

    @Override
    public void onUploadSuccess(ResponseBody responseBody) {
    }

    @Override
    public void showError(String msg) {
    }
}
