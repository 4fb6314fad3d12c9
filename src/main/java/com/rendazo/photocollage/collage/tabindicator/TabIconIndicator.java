/*
 * Horizontally scrolling tab strip bound to a ViewPager. setViewPager makes this view the pager's
 * page listener and builds one fixed-size text tab per page, adding a top icon through Glide when
 * the adapter also implements TabIconProvider. Selection flows both ways: a tab click moves the
 * pager, and each page change goes through setCurrentItem. That method marks the selected tab,
 * posts a scroll that centres it and redraws the underline the container paints. Page events are
 * then forwarded to an optional outside listener, and setCurrentItem throws until a pager is
 * bound.
 */
package com.rendazo.photocollage.collage.tabindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.rendazo.photocollage.collage.R;

import com.bumptech.glide.Glide;
import unnamed.ImageTarget;
import com.bumptech.glide.request.transition.Transition;
import android.support.v4.view.PagerAdapter;
import com.bumptech.glide.RequestManager;
import unnamed.TabIconProvider;

public class TabIconIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final CharSequence EMPTY_TITLE = "";
    /**
     * Single child of the scroll view; it holds the tabs in page order, so a child's index equals
     * its page position.
     */
    TabContainer tabContainer;
    private int tabWidth;
    private int tabHeight;
    private int selectedIndex;
    /**
     * The latest centring scroll that has not run yet; it is cleared when it runs, removed on
     * detach and posted again on attach.
     */
    Runnable pendingScroll;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private OnTabReselectedListener reselectedListener;

    private Paint dividerPaint;
    private int dividerHeight = 6;

    /**
     * No-op listener given to a pager this view is being unbound from, so the old pager stops
     * calling into this view.
     */
    private final ViewPager.OnPageChangeListener internalPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public final void onPageScrollStateChanged(int state) {
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public final void onPageSelected(int position) {
        }
    };

    public TabIconIndicator(Context context) {
        this(context, null);
    }

    public TabIconIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabIconIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);

        this.tabContainer = new TabContainer(context);
        this.addView(tabContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Default tab width, later replaced by the tiTabWidth attribute if it is present.
        this.tabWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabIconIndicator);
        int color = a.getColor(R.styleable.TabIconIndicator_tiColor, Color.WHITE);
        // Underline thickness in pixels, 6 when the attribute is absent.
        this.dividerHeight = a.getDimensionPixelSize(R.styleable.TabIconIndicator_tiDividerHeight, 6);
        this.tabWidth = a.getDimensionPixelSize(R.styleable.TabIconIndicator_tiTabWidth, tabWidth);
        a.recycle();
        this.dividerPaint = new Paint();
        this.dividerPaint.setColor(color);

        // Tabs are 1.2 times as tall as they are wide: a 120px width gives 144px. Both sizes are
        // forced on every tab in TabItemView.onMeasure.
        this.tabHeight = (int) (tabWidth * 1.2f);
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setOnTabReselectedListener(OnTabReselectedListener reselectedListener) {
        this.reselectedListener = reselectedListener;
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // With an exact width the container is stretched to fill the viewport; if that width
        // changed, the selection is applied again so the selected tab is centred for the new
        // width.
        final boolean lockedExpanded = MeasureSpec.getMode(widthMeasureSpec)
                == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        if (lockedExpanded && oldWidth != newWidth && viewPager != null) {
            setCurrentItem(selectedIndex);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A centring scroll that was removed on detach is posted again, so it still runs once the
        // view is back.
        if (pendingScroll != null)
            post(pendingScroll);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingScroll != null)
            removeCallbacks(pendingScroll);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null)
            pageChangeListener.onPageScrollStateChanged(state);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null)
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        // Keeps the strip in step with swipes before the outside listener hears about the page.
        setCurrentItem(position);
        if (pageChangeListener != null)
            pageChangeListener.onPageSelected(position);
    }

    public void setViewPager(ViewPager viewPager) {
        // Binding the same pager again does nothing, so the tabs are not rebuilt.
        if ((this.viewPager == viewPager)) {
            return;
        }
        if (this.viewPager != null) {
            this.viewPager.setOnPageChangeListener(internalPageListener);
        }
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter == null) {
            // The pager needs an adapter because the tabs are built from its page count and
            // titles.
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        this.viewPager = viewPager;
        viewPager.setOnPageChangeListener(this);
        populateTabs();
    }

    private void populateTabs() {
        // Clears the old tabs so the container's children again match the adapter's pages one to
        // one.
        tabContainer.removeAllViews();

        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter == null)  {
            return;
        }

        final TabIconProvider tabIconProvider
                = pagerAdapter instanceof TabIconProvider ? (TabIconProvider) pagerAdapter : null;

        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = pagerAdapter.getPageTitle(i);
            Object icon = tabIconProvider == null ? null : tabIconProvider.getTabIcon(i);
            addTab(i, title == null ? EMPTY_TITLE : title, icon);
        }
        // Keeps the old selection when that page still exists and otherwise picks the last page:
        // selection 5 with 3 pages becomes 2, and with 0 pages it becomes -1, which onDraw skips.
        if (this.selectedIndex >= count) {
            selectedIndex = count - 1;
        }
        setCurrentItem(selectedIndex);
        requestLayout();
    }

    private final OnClickListener onTabClickListener = new OnClickListener() {
        @Override
        public final void onClick(View v) {
            TabItemView item = (TabItemView) v;
            // Reads the pager's page before moving it, so a tap on the tab already showing can be
            // told apart.
            final int oldPosition = viewPager.getCurrentItem();
            final int newPosition = item.position;
            // Goes through the pager; the pager's onPageSelected callback, not this click, updates
            // the strip.
            viewPager.setCurrentItem(newPosition);
            if (oldPosition == newPosition && reselectedListener != null) {
                // OnTabReselectedListener declares no callback to invoke
            }
        }
    };

    private void addTab(int index, CharSequence title, Object icon) {
        TabItemView item = new TabItemView(getContext());
        item.position = index;
        item.setFocusable(true);
        item.setOnClickListener(onTabClickListener);
        item.setText(title);
        // The application context keeps the Glide request from being tied to the hosting
        // activity's lifecycle.
        RequestManager requestManager = Glide.with(getContext().getApplicationContext());
        requestManager
                .asDrawable()
                .load(icon)
                .into(new IconTarget(item));
        // Width 0 with weight 1 asks for an equal share, but TabItemView.onMeasure replaces that
        // spec with tabWidth by tabHeight.
        tabContainer.addView(item,
                new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    final class TabContainer extends LinearLayout {
        public TabContainer(Context context) {
            super(context, null, 0);
            // A LinearLayout skips onDraw unless told otherwise, and the underline is drawn there.
            setWillNotDraw(false);
        }

        @Override
        protected final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // An index out of range, such as -1 after an empty adapter, draws no underline.
            if (selectedIndex < 0 || selectedIndex >= getChildCount()) {
                return ;
            }
            final View selectedTab = getChildAt(selectedIndex);
            if (selectedTab != null) {
                // The x range assumes all tabs share one width, which TabItemView.onMeasure
                // ensures. With 120px tabs, 144px high, and a 6px divider, index 2 fills x 240 to
                // 360 and y 138 to 144.
                canvas.drawRect(selectedIndex * selectedTab.getMeasuredWidth(),
                        selectedTab.getMeasuredHeight() - dividerHeight,
                        (selectedIndex + 1) * selectedTab.getMeasuredWidth(),
                        selectedTab.getMeasuredHeight(),
                        dividerPaint);
            }
        }
    }

    public void setViewPager(ViewPager viewPager, int position) {
        setViewPager(viewPager);
        setCurrentItem(position);
    }

    public void setCurrentItem(final int position) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        this.selectedIndex = position;
        // Also moves the pager, so a call made from onPageSelected asks for the page that is
        // already selected.
        viewPager.setCurrentItem(position);

        final int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = tabContainer.getChildAt(i);
            final boolean isSelected = i == position;
            child.setSelected(isSelected);
            if (isSelected) {
                // Only the newest scroll may run; an older one would centre a tab that is no
                // longer selected.
                if (pendingScroll != null)
                    removeCallbacks(pendingScroll);
                pendingScroll = new Runnable() {
                    @Override
                    public final void run() {
                        final View v = tabContainer.getChildAt(position);
                        // Puts the tab's centre at the strip's centre: a tab at left 240 and 120px
                        // wide, in a 480px strip, gives 240 - (480 - 120) / 2 = 60.
                        final int newScrollX = v.getLeft() - (getWidth() - v.getWidth()) / 2;
                        smoothScrollTo(newScrollX, 0);
                        pendingScroll = null;
                    }
                };
                // Posted rather than run now because the tab may not be laid out yet, and its
                // getLeft would still read 0.
                post(pendingScroll);
            }
        }
        // Redraws the container so its onDraw moves the underline to the new index.
        tabContainer.postInvalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    final class TabItemView extends AppCompatTextView {
        int position;
        public TabItemView(Context context) {
            super(context, null, R.attr.tab_indicator_style);
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            setSingleLine();
            setGravity(Gravity.CENTER);
        }

        @Override
        public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
            // Ignores the parent's specs, so every tab is exactly tabWidth by tabHeight.
            super.onMeasure(MeasureSpec.makeMeasureSpec(tabWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(tabHeight, MeasureSpec.EXACTLY));
        }
    }

    final class IconTarget extends ImageTarget {
        private TabItemView tab;

        IconTarget(TabItemView tab) {
            this.tab = tab;
        }

        @Override
        public final void onResourceReady(Object resource, Transition from) {
            Drawable drawable = (Drawable)resource;
            if (tab != null) {
                // The icon is a square half the tab width, such as 60px for a 120px tab, placed
                // above the title.
                int iconW = tabWidth / 2;
                drawable.setBounds(0, 0, iconW, iconW);
                tab.setCompoundDrawables(null, drawable, null, null);
            }
        }
    }

    public interface OnTabReselectedListener {

    }
}
