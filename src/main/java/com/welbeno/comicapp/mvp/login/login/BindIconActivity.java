/*
 * Lets the user pick an avatar icon from a four-column grid and submit it. initData asks the
 * presenter for icons, which come back through showIcons into the adapter that initIconGrid built.
 * Tapping a cell records selectedIcon, highlights the cell and previews the image in ivPhoto. The
 * submit button sends the chosen icon id through presenter.login. onLoginSuccess then writes that
 * icon's URL into the locally stored login info once the response counts as successful, while the
 * skip text just closes the screen.
 */
package com.welbeno.comicapp.mvp.login.login;

import android.os.Build;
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

public class BindIconActivity extends BaseActivity<LoginPresenter> implements LoginContract.View2{


    @BindView(R.id.iv_back_title)
    ImageView ivBackTitle;
    @BindView(R.id.tv_photo_title)
    TextView tvPhotoTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_appname)
    TextView tvAppname;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    /**
     * Created empty in initViewsAndListener and handed to the adapter at construction; later lists
     * from showIcons replace the adapter data through setNewData.
     */
    private List<IconEntity> iconList;

    /**
     * Icon from the most recent tap, or null until the first tap. It is read by the submit click
     * and again by onLoginSuccess to store its URL.
     */
    private IconEntity selectedIcon;
    private SelectPhotoAdapter photoAdapter;

    /**
     * Builds the adapter on iconList, so iconList has to exist first; initViewsAndListener creates
     * the list before calling this.
     */
    private void initIconGrid()
    {
        photoAdapter = new SelectPhotoAdapter(iconList, this);
        // A 2dp gap is converted to pixels; the 4 matches the span count of the grid manager
        // below.
        rvPhoto.addItemDecoration(new SpacesItemDecoration(Tools.dip2px(this, 2.0F), 4));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvPhoto.setLayoutManager(gridLayoutManager);
        rvPhoto.setAdapter(photoAdapter);
        rvPhoto.getLayoutManager().scrollToPosition(0);

        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item becomes the selection before the view id is checked, so any child click
                // on a cell updates selectedIcon, but only a click on rl_item_photo highlights and
                // previews it.
                IconEntity iutem = (IconEntity) adapter.getItem(position);
                selectedIcon = iutem;
                if (view.getId() == R.id.rl_item_photo) {
                    if (iutem != null) {

                        // Redrawing the whole list clears the mark from the old cell as the new
                        // one gains it.
                        photoAdapter.setSelectedPosition(position);
                        photoAdapter.notifyDataSetChanged();

                        ImageLoaderUtil.LoadImage(BindIconActivity.this,iutem.getUrl(),ivPhoto);

                    }
                }
            }
        });
    }



    /**
     * Hides the navigation bar in immersive mode and lays content out as if the bars were absent,
     * so the layout does not shift when a swipe brings the bar back.
     */
    private void hideNavigationBar(){
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE
        );
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




    @OnClick({R.id.tv_right_more, R.id.btn_icon})
    public void onViewClicked(View  view) {
        switch (view.getId()) {
            case R.id.tv_right_more:
                finish();
                break;
            case R.id.btn_icon:

                // The warning does not end the case; the block below still runs but sends nothing
                // unless an icon with a non-null id is chosen.
                if (selectedIcon == null) {
                    showWarning("请您选择一个头像");
                }

                // A request is sent only when Tools.isFastClick returns false.
                if (!Tools.isFastClick()) {
                    if (selectedIcon != null && selectedIcon.getId() != null) {
                        // The id is turned into a string by concatenating it with an empty string,
                        // then sent with the uid and token from Tools.
                        presenter.login(""+selectedIcon.getId(), Tools.getUidorNull(), Tools.getTokenorNull());
                        if (photoAdapter != null) {
                            // Only the grid highlight is cleared here; selectedIcon stays set,
                            // which onLoginSuccess relies on to read the URL.
                            photoAdapter.clearSelection();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onLoginSuccess(Object object) {
        // The object is cast to ResponseDateT unchecked, so the presenter must deliver that type
        // here.
        if (Tools.isNetSuccess((ResponseDateT) object)) {
            showWarning("头像修改成功");
            LoginEntity loginEntity = LocalDataManager.getInstance().getLoginInfo();
            if(loginEntity == null){
                return;
            }

            if(loginEntity != null){
                // selectedIcon is not checked for null here; a request is only sent after an icon
                // with an id was chosen.
                loginEntity.setIcon(selectedIcon.getUrl());
                LocalDataManager.getInstance().saveLoginInfo(loginEntity);
            }

        }

    }

    @Override
    public void showIcons(List<IconEntity> list) {
        // A null or empty list leaves the grid as it was; photoAdapter has to exist already, which
        // initIconGrid provides.
        if (list != null && list.size() > 0) {
            photoAdapter.setNewData(list);
        }
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initData() {
        presenter.loadIcons();
    }

    @Override
    public void initViewsAndListener() {
        iconList = new ArrayList<>();
        ivBackTitle.setVisibility(View.GONE);
        tvPhotoTitle.setText("选择漫画头像");
        tvRightMore.setText("跳过");
        Tools.changeStatusBarTextColor(this, true);
        try {
            // Shows the saved avatar before any choice is made; any exception while reading the
            // stored login info is swallowed, so the screen still opens.
            if (LocalDataManager.getInstance().getLoginInfo() != null && LocalDataManager.getInstance().getLoginInfo().getIcon() != null) {
                ImageLoaderUtil.LoadImage(this, LocalDataManager.getInstance().getLoginInfo().getIcon(), ivPhoto);
            }
        } catch (Exception e) {
        }
        initIconGrid();
        hideNavigationBar();
        // The status bar style is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            setStatusBarStyle(true);
        }
    }

    @Override
    public void injectDependencies() {
        // Sets the layout; the bound views can only be found once this has run.
        setContentView(R.layout.activity_bind_icon);
    }

}
