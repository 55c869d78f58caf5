/*
 * Shows a notice panel that slides down from the top of the screen, filled from the active info of
 * a bound ActiveService. The panel leaves on a swipe, a tap, any key, a touch outside it, or an
 * 8-second timer. initData prepares the status bar and the image target, binds the service and
 * posts the slide-in, and onServiceConnected then fills the views through bindNotice. Animated
 * exits go through animateThenFinish and unanimated ones through finishWithoutAnimation, and both
 * cancel the pending hideRunnable. onTouch tracks a drag on the panel, locks it to one axis, and
 * on release treats it as a tap or slides the panel out in the drag direction.
 */
package com.welbeno.comicapp.notice;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.solritec.common.client.utils.ScreenUtil;

public class NoticeActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {

    private static final String TAG = "NoticeActivity";

    private static final String SOURCE = "tzfb";

    @BindView(R.id.book_iv)
    ShadowImageView mIv;

    @BindView(R.id.read_tv)
    AppCompatTextView mReadTv;

    @BindView(R.id.book_title_tv)
    AppCompatTextView mTitleTv;

    @BindView(R.id.book_des_tv)
    AppCompatTextView mDesTv;

    @BindView(R.id.content_rl)
    RelativeLayout mContentRl;

    @BindView(R.id.layout_parent)
    ViewGroup mParent; // 父视图

    /**
     * Auto-dismiss, posted 8000 ms after the slide-in ends and removed on touch down and when an
     * exit starts.
     */
    private Runnable hideRunnable = this::slideOutToTop;

    private Handler handler = new Handler();

    /**
     * Raw screen coordinates of the last ACTION_DOWN on the panel, from which onTouch measures
     * drag distance.
     */
    private int touchStartX, touchStartY;

    /**
     * When both flags are true the drag direction is still undecided; once a move passes the touch
     * slop, exactly one stays true until release resets both.
     */
    private boolean horizontalSwipe = true;

    private boolean verticalSwipe = true;

    /**
     * Opened on tap; null means the app's own launch intent is used instead.
     */
    private Uri linkUri;

    private float touchSlop;

    /**
     * Held in a field so bindNotice loads into this same target on mIv.
     */
    private com.bumptech.glide.request.target.Target<Bitmap> imageTarget;

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        // On API 21+ the status bar is made transparent directly; on 19–20 the translucent-status
        // flag is set on the window attributes instead.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        if (Build.VERSION.SDK_INT >= 23) {
            int vis = getWindow().getDecorView().getSystemUiVisibility();
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(vis);
        }

        // Sets the placeholder, the error drawable and the loaded bitmap straight on mIv;
        // onResourceReady ignores the transition, so the bitmap appears without animation.
        imageTarget = new com.bumptech.glide.request.target.ViewTarget<ShadowImageView, Bitmap>(mIv) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                view.setImageDrawable(errorDrawable);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                view.setImageBitmap(resource);
            }
        };

        // The notice content comes only through this binding, so the views stay unfilled until
        // onServiceConnected runs.
        Intent intent = new Intent(this, ActiveService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        // Posted so the slide-in starts from a later main-loop message; it uses the panel height
        // as its start offset.
        handler.post(new Runnable() {
            @Override
            public void run() {
                slideInFromTop();
            }
        });
        // onTouch takes the gestures, and onClick runs only when a release is judged a tap and
        // performClick is called.
        mContentRl.setOnTouchListener(this);
        mContentRl.setOnClickListener(this);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A binder of any other type leaves the views unfilled.
            if (service instanceof ActiveService.ActiveBinder) {
                bindNotice(((ActiveService.ActiveBinder) service).getService().getActiveInfo());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            finish();
        }
    };

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_notice);
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void initViewsAndListener() {
    }

    private void bindNotice(ActiveInfo noticeData) {
        mTitleTv.setText(noticeData.getTitle());
        mDesTv.setText(noticeData.getMessage());
        // The launcher icon shows while the image loads.
        Glide.with(this).asBitmap().load(noticeData.getImageUrl()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_lanucher_haokan))
                .into(imageTarget);
        mReadTv.setText(noticeData.getButton());

        // An empty action URL and the literal "openApp" both mean open the app itself; anything
        // else is parsed as the link to view.
        if (TextUtils.isEmpty(noticeData.getActionUrl()) || TextUtils.equals(noticeData.getActionUrl(), "openApp")) {
            linkUri = null;
        } else {
            linkUri = Uri.parse(noticeData.getActionUrl());
        }
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Cancels the timer, animates the property from the given value over 400 ms, then hides the
     * panel and finishes the activity when the animation ends.
     */
    private void animateThenFinish(String property, float from, float to) {
        handler.removeCallbacks(hideRunnable);
        animateProperty(property, from, to, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mContentRl != null) {
                    mContentRl.setVisibility(View.GONE);
                }
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Used when the panel view is null, so there is nothing to animate.
     */
    private void finishWithoutAnimation() {
        handler.removeCallbacks(hideRunnable);
        finish();
    }

    private void slideOutToLeft() {
        if (mContentRl != null) {
            animateThenFinish("translationX",
                    mContentRl.getTranslationX(),
                    -mContentRl.getWidth());
        } else {
            finishWithoutAnimation();
        }
    }

    private void slideOutToRight() {
        if (mContentRl != null) {
            animateThenFinish("translationX",
                    mContentRl.getTranslationX(),
                    mContentRl.getWidth());
        } else {
            finishWithoutAnimation();
        }
    }

    private void slideOutToTop() {
        // Returns once finish() has run, for example when a key press arrives after a completed
        // exit.
        if (isFinishing()) {
            return;
        }
        if (mContentRl != null) {
            animateThenFinish("translationY",
                    mContentRl.getTranslationY(),
                    -mContentRl.getHeight() - ScreenUtil.getStatusBarHeight(this));
        } else {
            finishWithoutAnimation();
        }
    }

    /**
     * Starts one panel height above its place and moves to 0. The 8000 ms auto-hide is scheduled
     * only after it lands, and not at all if the activity is already finishing.
     */
    private void slideInFromTop() {
        if (mContentRl == null) {
            return;
        }
        mContentRl.setVisibility(View.VISIBLE);
        animateProperty("translationY", -mContentRl.getHeight(), 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isFinishing()) {
                    handler.postDelayed(hideRunnable, 8000);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void animateProperty(String property, float from, float to, Animator.AnimatorListener listener) {
        Animator animator = ObjectAnimator.ofFloat(mContentRl, property, from, to).setDuration(400);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in initData.
        unbindService(serviceConnection);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumed reach here, so lifting a finger outside the panel slides
        // it out.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            slideOutToTop();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, is consumed and starts the slide-out instead of its default
        // action.
        slideOutToTop();
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The auto-hide is not posted again, since every release or cancel below ends in a
                // slide-out call.
                handler.removeCallbacks(hideRunnable);
                touchStartX = x;
                touchStartY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = y - touchStartY;
                int dx = x - touchStartX;
                if (horizontalSwipe && verticalSwipe) {
                    // Inside the slop on both axes nothing moves and the direction stays
                    // undecided.
                    if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                        return false;
                    }

                    // Example with slop 16: dx 30 and dy -10 lock horizontal, while dx 5 and dy
                    // -40 lock vertical; a tie goes vertical.
                    boolean horizontal = Math.abs(dx) > Math.abs(dy);
                    horizontalSwipe = horizontal;
                    verticalSwipe = !horizontal;
                }

                if (horizontalSwipe) {
                    v.setTranslationX(dx);
                } else if (dy < 0) {
                    v.setTranslationY(dy);
                }

                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Also true when no move passed the slop, since both flags are then still set. A
                // plain tap therefore slides the panel to the top and then calls performClick.
                if (verticalSwipe) {
                    slideOutToTop();
                    if (Math.abs(v.getTranslationX()) <= touchSlop &&
                            Math.abs(v.getTranslationY()) <= touchSlop) {
                        v.performClick();
                    } else {
                        afterSwipe();
                    }
                } else {
                    // The side follows where the panel was dragged; a horizontal drag that ends
                    // back at exactly 0 goes right.
                    if (v.getTranslationX() < 0) {
                        slideOutToLeft();
                        afterSwipe();
                    } else {
                        slideOutToRight();
                        afterSwipe();
                    }
                }

                // Reset so the next gesture decides its direction afresh.
                horizontalSwipe = true;
                verticalSwipe = true;
                return true;
            default:
                return false;
        }
    }

    private void afterSwipe() {
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (linkUri == null) {
            // No link: launch this app's entry activity.
            intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        } else {
            intent = new Intent(Intent.ACTION_VIEW, linkUri);
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link; the panel still exits as usual.
        }
    }
}
