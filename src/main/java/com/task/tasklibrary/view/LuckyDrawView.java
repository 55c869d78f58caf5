/*
 * Draws a three-by-three prize grid with a pulsing center button and runs a spin that moves a
 * highlight clockwise around the eight outer cells. A tap on the center button, when no spin is
 * running, calls the listener's onStart; startSpin then runs spinRunnable on a pool thread. That
 * loop advances highlightIndex and round, posts redraws, slows down in the last round and stops on
 * stopPosition. It then posts onStop. The worker thread and the UI thread share highlightIndex,
 * round and running. Prizes must hold at least nine items before anything is drawn.
 */
package com.task.tasklibrary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.task.tasklibrary.R;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * 九宫格抽奖
 */
public class LuckyDrawView extends View {

    private static final String TAG = "LuckyDrawView";

    /**
     * The spin ends once round reaches this value; round 5, the one before it, is the slow-down
     * round in which the stop is matched.
     */
    private static final int TOTAL_ROUNDS = 6;

    private final Context context;
    private Paint paint;

    private int width;
    private int height;
    private int gridWidth;
    private int gridHeight;
    private int cellWidth;
    /**
     * A ring step from 0 to 7, not a grid cell; -1 means no cell is highlighted.
     */
    private int highlightIndex = -1;
    private int cellHeight;
    private int gap;

    private boolean animationStarted = false;
    private WinningListener winningListener;

    // 九宫格奖品图片数组
    private List<LuckyDrawItem> prizes;

    // 控制哪个格子停下
    private int stopPosition = -1;

    private int round = 0;

    /**
     * Computed once at construction from the system display density.
     */
    private int margin = dpToPx(6);

    private boolean pressed = false;
    /**
     * A copy of the center cell as last drawn, used as the hit area for taps; it stays null until
     * a full prize list has been drawn.
     */
    private RectF pressRect;

    /**
     * Maps ring step to grid index (row i/3, column i%3): the top row left to right, down the
     * right side, the bottom row right to left, then the left middle; grid cell 4 is never part of
     * the ring.
     */
    private int[] ringOrder = {0, 1, 2, 5, 8, 7, 6, 3}; // 顺时针遍历

    /**
     * Written by the pulse animator and read by drawPrizes to shrink the center button.
     */
    float scale = 1;
    private ValueAnimator animator;

    public LuckyDrawView(Context context) {
        this(context, null);
    }

    public int getStopPosition() {
        return stopPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        gap = width / 40;
        // Four margins across each axis: outer left and right plus two between the three cells;
        // for example width 400 with an 18px margin gives gridWidth 328 and cellWidth 109.
        gridWidth = width - margin * 4;
        gridHeight = height - margin * 4;
        cellWidth = gridWidth / 3;
        cellHeight = gridHeight / 3;
        drawPrizes(canvas);
        // Called on every frame, but the animationStarted flag means only the first draw creates
        // the animator.
        startPulse();
    }

    public void setOnTransferWinningListener(WinningListener onTransferWinningListener) {
        this.winningListener = onTransferWinningListener;
    }

    public void setPrizes(List<LuckyDrawItem> prizes) {
        this.prizes = prizes;
    }

    public void setStopPosition(int stopPosition) {
        this.stopPosition = stopPosition;
    }

    public LuckyDrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each animator frame sets scale between 0.8 and 1 and invalidates, so onDraw runs
     * continuously while the view is attached.
     */
    private void startPulse() {
        if (!animationStarted) {
            animationStarted = true;
            animator = ValueAnimator.ofFloat(0.8f, 1f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    scale = (float) valueAnimator.getAnimatedValue();
                    invalidate();
                }
            });
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(1000);
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Clearing the flag lets the next draw after reattaching start a new pulse.
        animationStarted = false;
    }

    public void startSpin() {
        round = 0;
        highlightIndex = 0;
        // Counters are reset on the calling thread before the loop starts; the loop sleeps, so it
        // runs off the UI thread.
        Executors.newCachedThreadPool().execute(spinRunnable);
    }

    public LuckyDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(0xFFFF356B);

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A press counts only if it starts inside the drawn center button while no
                        // spin is running.
                        pressed = false;
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        if (pressRect != null && pressRect.contains(x, y)) {
                            if (!running) {
                                pressed = true;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (pressed) {
                            if (winningListener != null) {
                                winningListener.onStart();
                            }
                        }
                        pressed = false;
                }
                // Returning true consumes ACTION_DOWN so that the matching ACTION_UP is delivered
                // here.
                return true;
            }
        });
    }

    private void drawPrizes(Canvas canvas) {
        RectF rect = new RectF();
        try {
            // All nine cells are read below (cell 4's item is not drawn), so a shorter list draws
            // nothing.
            if (prizes != null && prizes.size() >= 9) {
                for (int i = 0; i < 9; i++) {
                    LuckyDrawItem item = prizes.get(i);
                    int x = margin + i % 3 * (cellWidth + margin);
                    int y = margin + i / 3 * (cellHeight + margin);
                    rect.set(x, y, x + cellWidth, y + cellHeight);
                    if (i == 4) {
                        // Each edge moves inward by 8% of (1 - scale) times its own coordinate; at
                        // scale 0.8, a left edge of 150 moves to 152.4 and a right edge of 250
                        // moves to 246.
                        rect.set(rect.left + rect.left * (1 - scale) * 0.08f, rect.top + rect.top * (1 - scale) * 0.08f,
                                rect.right - rect.right * (1 - scale) * 0.08f, rect.bottom - rect.bottom * (1 - scale) * 0.08f);
                        // Copied after shrinking, so the tap area follows the pulse.
                        pressRect = new RectF(rect);
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.button_press), null, rect, null);
                    } else {
                        // 检查是否是当前高亮格子
                        if (highlightIndex >= 0 && ringOrder[highlightIndex] == i) {
                            // ringOrder turns the ring step into a grid index, so step 3
                            // highlights grid cell 5.
                            canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.bg_luck_choo), null, rect, null);
                        } else {
                            canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.bg_luck_con), null, rect, null);
                        }
                        // The prize image is inset 10dp on every side inside its cell background.
                        rect.set(x + dpToPx(10), y + dpToPx(10), x + cellWidth - dpToPx(10), y + cellHeight - dpToPx(10));
                        canvas.drawBitmap(item.getImage(), null, rect, null);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while drawing, such as a null item or bitmap, is reported as error code
            // 1.
            if (winningListener != null)
                winningListener.onError(1);
        }
    }


    /**
     * Set and cleared by the spin thread and read by the touch handler on the UI thread.
     */
    private boolean running = false;
    private boolean enabled = true;
    private Runnable spinRunnable = new Runnable() {
        @Override
        public void run() {
            running = true;
            // Rounds 0 to 4 step every 100 ms. In round 5, each step waits (step + 1) * 100 ms.
            // With stopPosition 3, steps 0, 1 and 2 take 100, 200 and 300 ms; step 3 matches, sets
            // round to 6, sleeps 400 ms and exits.
            while (round < TOTAL_ROUNDS) {
                highlightIndex++;
                if (highlightIndex > 7) {
                    round++;
                    highlightIndex = 0;
                }
                // invalidate must run on the UI thread, so each step posts it.
                post(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();
                    }
                });
                // If stopPosition is outside 0 to 7, round 5 runs all eight steps and wraps into
                // round 6, which still ends the loop.
                if (round == 5) {
                    // Steps run 0..7, so the modulo over the 8 ring steps lets every step,
                    // 7 included, match the stop.
                    if (highlightIndex % 8 == stopPosition) {
                        if (highlightIndex == stopPosition) {
                            round = 6;
                        }
                    }
                    int delayTimeMs = (highlightIndex + 1) * 100;
                    SystemClock.sleep(delayTimeMs);
                } else {
                    int delayTimeMs = 100;
                    SystemClock.sleep(delayTimeMs);
                }
            }
            running = false;
            if (winningListener != null) {
                // onStop runs on the UI thread and receives the ring step, not the grid index.
                post(new Runnable() {
                    @Override
                    public void run() {
                        winningListener.onStop(stopPosition);
                    }
                });
            }
        }
    };

    /**
     * 重新绘制
     */
    public void redraw() {
        invalidate();
    }

    /**
     * Returns the offset from a vertical center to the text baseline; with ascent -30 and descent
     * 8, the height is 38 and the result is 19 - 8 = 11.
     */
    private float getTextBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent);
        return fontHeight / 2 - fontMetrics.descent;
    }

    /**
     * dp转px
     *
     * @param dp dp值
     * @return px值
     */
    public static int dpToPx(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Rounds to the nearest pixel; 6dp at density 2.75 gives 16.5 + 0.5, truncated to 17.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * sp 转 px
     *
     * @param context Context
     * @param sp      sp
     * @return pixel
     */
    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font size setting, unlike the density used by dpToPx.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5F);
    }

    /**
     * 重置高亮位置
     */
    public void reset() {
        // With -1, drawPrizes draws every outer cell with the plain background.
        highlightIndex = -1;
        invalidate();
    }

    /**
     * 停到某个位置
     *
     * @param index 目标位置（顺时针0~7）
     */
    public void stopAt(int index) {
        // Read by the spin thread during round 5, so it must be set before the spin reaches that
        // round to pick the landing cell.
        this.stopPosition = index;
        invalidate();
    }

    /**
     * onStart comes from a tap on the center button, onStop is posted after a spin ends, and
     * onError receives code 1 when drawing fails.
     */
    public interface WinningListener {
        void onStop(int position);

        void onError(Integer code);

        void onStart();
    }
}
