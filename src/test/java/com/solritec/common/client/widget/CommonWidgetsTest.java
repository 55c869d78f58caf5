/*
 * Builds the common library's widgets inside a bare Robolectric activity and checks their
 * callbacks and layout. The cases cover BottomBar tab events, row wrapping in XCFlowLayout,
 * SeparatedEditText text events and the button listeners of two dialogs. Each test records
 * callback events as strings in the calls list and compares that list with an exact expected
 * order. This fixes both which callbacks fire and their order.
 */
package com.solritec.common.client.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.welbeno.comicapp.AppRun;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solritec.common.client.R;
import com.solritec.common.client.verpasscode.SeparatedEditText;
import com.solritec.common.client.widget.dialog.UpdateCustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// 库的控件不依赖 app 的 Application
@Config(application = AppRun.Bare.class)
public class CommonWidgetsTest {
    private Activity activity;
    /**
     * Starts empty in each test, because JUnit makes a new instance for every test method.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void bottomBarSelectsTheChosenTabAndReportsIt() {
        BottomBar bar = new BottomBar(activity);
        BottomBarTab[] tabs = new BottomBarTab[3];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = new BottomBarTab(activity, R.mipmap.set_icon_photo, "tab" + i);
            bar.addItem(tabs[i]);
        }
        bar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prevPosition) {
                calls.add("selected " + position + " from " + prevPosition);
            }

            @Override
            public void onTabUnselected(int position) {
                calls.add("unselected " + position);
            }

            @Override
            public void onTabReselected(int position) {
                calls.add("reselected " + position);
            }
        });

        // The bar is already on tab 0, so choosing it again reports only a reselect.
        bar.setCurrentItem(0);
        // A tab click reports the new selection, with prevPosition holding the old index, before
        // it reports the old tab as unselected.
        tabs[2].performClick();
        bar.setCurrentItem(1);

        assertEquals(Arrays.asList("reselected 0", "selected 2 from 0", "unselected 0", "selected 1 from 2", "unselected 2"), calls);
        assertFalse(tabs[0].isSelected());
        assertTrue(tabs[1].isSelected());
        assertFalse(tabs[2].isSelected());
    }

    @Test
    public void flowLayoutWrapsChildrenIntoRows() {
        XCFlowLayout layout = new XCFlowLayout(activity);
        // 与 app 中一样，所有标签共用一个 MarginLayoutParams
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(40, 20);
        lp.rightMargin = 10;
        for (int i = 0; i < 5; i++) {
            layout.addView(new View(activity), lp);
        }
        // At an exact width of 120, two 50-px children fit in a row (100) and a third would need
        // 150, so five children make rows of 2, 2 and 1, each 20 tall, 60 in all.
        layout.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 120, layout.getMeasuredHeight());

        assertEquals(60, layout.getMeasuredHeight());
        // Left edges step by 50 within a row; tops step by the 20-px child height, with no
        // vertical margin.
        int[][] expected = {{0, 0}, {50, 0}, {0, 20}, {50, 20}, {0, 40}};
        for (int i = 0; i < 5; i++) {
            assertEquals(expected[i][0], layout.getChildAt(i).getLeft());
            assertEquals(expected[i][1], layout.getChildAt(i).getTop());
        }
    }

    @Test
    public void separatedEditTextFillsUpToItsLengthAndReportsCompletion() {
        SeparatedEditText edit = new SeparatedEditText(activity);
        edit.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence changeText) {
                calls.add("changed " + changeText);
            }

            @Override
            public void textCompleted(CharSequence text) {
                calls.add("completed " + text);
            }
        });
        for (String digit : new String[]{"1", "2", "3", "4", "5"}) {
            // The first three appends report the whole text through textChanged. The fourth fills
            // the field and reports textCompleted instead, and the fifth adds nothing and reports
            // nothing.
            edit.append(digit);
        }
        // Removing the last character reports the shorter text through textChanged again.
        edit.getText().delete(3, 4);

        assertEquals("123", edit.getText().toString());
        assertEquals(Arrays.asList("changed 1", "changed 12", "changed 123", "completed 1234", "changed 123"), calls);
    }

    @Test
    public void updateDialogButtonsCallBackTheListenerSetAfterShow() {
        UpdateCustomDialog dialog = new UpdateCustomDialog(activity, "修复了一些问题");
        dialog.show();
        // The listener is set after show yet still gets both clicks, so the buttons read it when
        // clicked.
        dialog.setmUpdateClickListener(new UpdateCustomDialog.updateClickListener() {
            @Override
            public void clickCancel(View v) {
                calls.add("cancel");
            }

            @Override
            public void clickOk(View v) {
                calls.add("ok");
            }
        });
        dialog.findViewById(R.id.tv_confirm).performClick();
        dialog.findViewById(R.id.tv_cancel).performClick();

        // The message given to the constructor appears in tv_content.
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(Arrays.asList("ok", "cancel"), calls);
    }

    @Test
    public void unCollectDialogShowsGivenButtonTextsAndCallsBack() {
        // The first text labels the cancel button; with the second text empty, the confirm button
        // reads 确定.
        UnCollectDialog dialog = new UnCollectDialog(activity, "取消收藏", "", "确定不再收藏？");
        dialog.setListener(new UnCollectDialog.onClickListener() {
            @Override
            public void OnClickCancel() {
                calls.add("cancel");
            }

            @Override
            public void OnClickConfirm() {
                calls.add("confirm");
            }
        });
        dialog.show();
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        TextView confirm = dialog.findViewById(R.id.tv_confirm);
        cancel.performClick();
        confirm.performClick();

        assertEquals("取消收藏", cancel.getText().toString());
        assertEquals("确定", confirm.getText().toString());
        assertEquals(Arrays.asList("cancel", "confirm"), calls);
    }
}
