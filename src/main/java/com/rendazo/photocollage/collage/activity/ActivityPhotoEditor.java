/*
 * Builds and runs a screen that arranges up to nine photos into a collage or shows one photo for
 * editing, then lets the user add stickers, change the background, ratio and borders, and save the
 * result as a JPEG. onCreate checks the incoming paths, builds a CollageGroupView with background,
 * collage and border layers, and registers this activity as listener on every navigation panel.
 * Panel events arrive through onResize, onOffset, onClick and the touch callbacks and are routed
 * through onToolSelected and onEditAction. The shared currentMode field records which panel is
 * open, so commitEdit and cancelEdit know what to apply or roll back. Images load through Glide
 * into targets that drive one LoadingIndicator, crop and filter results come back through
 * onActivityResult, and saving snapshots the capture layout before SaveCollageTask writes the file
 * and opens the share screen.
 */
package com.rendazo.photocollage.collage.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.rendazo.photocollage.collage.NativeLoader;
import com.rendazo.photocollage.collage.R;
import com.rendazo.photocollage.collage.activity.effectpro.GPUImageActivity;
import com.rendazo.photocollage.collage.collage.widget.BorderView;
import com.rendazo.photocollage.collage.collage.widget.CollageGroupView;
import com.rendazo.photocollage.collage.collage.widget.CollageLayoutView;
import com.rendazo.photocollage.collage.collage.widget.TouchImageView;
import com.rendazo.photocollage.collage.tabview.EditOptionTabView;
import com.rendazo.photocollage.collage.tabview.IndicatorStickerTabView;
import com.rendazo.photocollage.collage.ui.NavigationBackgroundView;
import com.rendazo.photocollage.collage.ui.NavigationBottomView;
import com.rendazo.photocollage.collage.ui.NavigationLayoutView;
import com.rendazo.photocollage.collage.ui.NavigationRatioView;
import com.rendazo.photocollage.collage.ui.NavigationSeekBarView;
import com.rendazo.photocollage.collage.ui.NavigationTextView;
import com.rendazo.photocollage.collage.ui.NavigationToolView;
import com.rendazo.photocollage.collage.widget.TypefaceView;
import com.rendazo.photocollage.collage.widget.photo.ZoomLayout;
import com.android.appsupport.internal.ads.activity.AdActivity;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AdUnit;
import unnamed.BitmapListener;
import unnamed.BlurTransformation;
import unnamed.PhotoType;
import unnamed.ColorPickerDialog;
import unnamed.ColorPickerListener;
import unnamed.CacheDirs;
import unnamed.FileBroadcastHelper;
import com.bumptech.glide.Glide;
import unnamed.CustomAlertDialog;
import unnamed.ImageSticker;
import unnamed.LayoutViewListener;
import com.bumptech.glide.request.transition.Transition;
import unnamed.LoadingIndicator;
import unnamed.OffsetListener;
import unnamed.OnZoomLayoutListener;
import unnamed.ProgressKeyedTarget;
import com.bumptech.glide.RequestManager;
import unnamed.ResizeListener;
import unnamed.SharedOptions;
import unnamed.Sticker;
import unnamed.StickerEditListener;
import unnamed.Strings;
import unnamed.TextSticker;
import unnamed.TouchCallback;
import unnamed.ToastUtils;
import unnamed.StreamUtils;
import unnamed.AsyncTaskUtils;
import unnamed.ActivityUtils;
import android.support.v4.content.ContextCompat;

public class ActivityPhotoEditor extends ActivityPermission implements
		ColorPickerListener, LayoutViewListener, ResizeListener, OffsetListener, TouchCallback,
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, NavigationRatioView.AspectRatioListener,
		NavigationTextView.StickerListener {

	/**
	 * Request codes for startActivityForResult; onActivityResult uses them to tell a crop or
	 * filter result, a template, an added photo, a background photo and the share screen apart.
	 */
	private static final int REQUEST_ADD_IMAGE = 101;
	private static final int REQUEST_SELECT_IMAGE = 100;
	private static final int REQUEST_TEMPLATE = 105;
	private static final int REQUEST_SAVE_IMAGE = 108;
	private static final int REQUEST_CROP_IMAGE = 110;
	private static final int REQUEST_FILTER_IMAGE = 111;

	/**
	 * Used both as the which value in onResize (image or color background) and, for
	 * CHANGE_BG_TYPE_IMAGE, as the currentMode value set when a collage cell is tapped; commitEdit
	 * and cancelEdit have no case for it, so leaving that mode only resets the panels.
	 */
	private static final int CHANGE_BG_TYPE_IMAGE = 1;
	private static final int CHANGE_BG_TYPE_COLOR = 2;

	/**
	 * Passed to the color picker dialog and checked again in onColorSelected, so only that
	 * dialog's choice changes the collage background.
	 */
	private static final int REQUEST_COLOR_PICKER_BG = 106;

	/**
	 * Side of the square canvas in pixels; onCreate replaces the initial 1080 with the shorter
	 * screen side, and resizeCanvas and every Glide override use these two values as the reference
	 * size.
	 */
	private int canvasWidth = 1080;
	private int canvasHeight = 1080;
	private StickerView stickerView;
	private ZoomLayout zoomLayout;
	private RelativeLayout photoEditorView;
	private CollageGroupView collageGroupView;
	private RelativeLayout captureLayout;
	private RelativeLayout navigationContainer;
	private RelativeLayout textStickerContainer;
	private NavigationToolView toolNavigation;
	private NavigationBottomView bottomNavigation;
	private NavigationBottomView textBottomNavigation;
	private NavigationSeekBarView seekBarNavigation;
	private NavigationLayoutView layoutNavigation;
	private NavigationBackgroundView backgroundNavigation;
	private IndicatorStickerTabView stickerTabView;
	private NavigationRatioView ratioNavigation;
	private EditOptionTabView editOptionTab;
	private NavigationTextView textNavigation;
	private EditText stickerTextInput;

	/**
	 * Collage layout number: the photo count in collage mode, or 1 in editor mode; 1 or less hides
	 * the corner seek bar and limits onOffset to padding only.
	 */
	private int layoutType = 0;
	private int selectedRatioIndex = 0;
	/**
	 * Last committed aspect ratio and its list index; commitEdit copies them from the ratio panel
	 * and cancelEdit restores them when the panel's ratio differs.
	 */
	private int aspectRatioX = 1;
	private int aspectRatioY = 1;

	/**
	 * Kind of screen read from the KEY_TYPE_PHOTO extra; comparisons against PhotoType.EDITOR - 1
	 * choose editor-mode behaviour all through the class.
	 */
	private int photoType = 0;
	private int sizeIndex = 1;
	/**
	 * Remembers which button asked for storage permission, R.id.pick_image or
	 * R.drawable.ic_image_black_24dp, so onPermissionGranted can start the matching image request
	 * once permission is present.
	 */
	private int pendingPickAction;
	/**
	 * True while stickerView is attached to photoEditorView; ensureStickerAttached adds it on
	 * first use and onStickerDeleted removes it when the last sticker is gone.
	 */
	private boolean hasStickers;
	/**
	 * Set when the user asks to replace an existing image sticker, so the next template load swaps
	 * the drawable of the current sticker instead of adding a new one.
	 */
	private boolean pendingStickerImageEdit;
	/**
	 * The two text flags tell commitEdit whether the text input creates a sticker or rewrites the
	 * selected one; onEdit clears isNewTextSticker and sets isTextEdited.
	 */
	private boolean isNewTextSticker = false;
	private boolean isTextEdited = false;
	private CustomAlertDialog warningDialog;
	/**
	 * Holds a tool drawable id, 0 while a sticker is selected, CHANGE_BG_TYPE_IMAGE after a cell
	 * tap, or R.id.menu_action_save before saving; SaveCollageTask reads it to pick the output
	 * folder and whether to broadcast the file.
	 */
	private int currentMode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When there is no intent both flags are true and the screen closes; otherwise it needs
		// one to nine paths in KEY_DATA_RESULT, so an empty list or ten paths also ends the
		// activity before any view is built.
		Intent intent = getIntent();
		boolean isFinishing, hasData;
		ArrayList<String> filePaths = null;
		if (intent == null) {
			hasData = true;
			isFinishing = true;
		} else {
			photoType = intent.getIntExtra("KEY_TYPE_PHOTO", 0);
			filePaths = intent.getStringArrayListExtra("KEY_DATA_RESULT");
			hasData = isFinishing = false;
		}
		int photoCount = 0;
		if (filePaths != null) {
			photoCount = filePaths.size();
		}

		if (isFinishing || hasData || photoCount <= 0 || photoCount > 9) {
			finish();
			return;
		}

		// Editor mode always uses layout 1 with size index 1 and shows only the first path;
		// collage mode picks the layout matching the number of photos, e.g. four paths give
		// layoutType 4.
		if (photoType == PhotoType.EDITOR - 1) {
			layoutType = 1;
			sizeIndex = 1;
		} else {
			layoutType = photoCount;
		}
		NativeLoader.native_setup(this);
		setContentView(R.layout.activity_photoeditor);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_arrow_back);

			if (photoType == PhotoType.EDITOR - 1) {
				actionBar.setTitle(R.string.title_photo_editor);
			} else {
				actionBar.setTitle(R.string.title_photo_collage);
			}
		}

		toolbar.setBackgroundColor(Color.TRANSPARENT);
		toolbar.setNavigationOnClickListener(backClickListener);

		navigationContainer = findViewById(R.id.navigation_view);
		toolNavigation = findViewById(R.id.navigation_tool_view);
		bottomNavigation = findViewById(R.id.navigation_bottom_view);
		textBottomNavigation = findViewById(R.id.navigation_bottom_view_edittext);
		textStickerContainer = findViewById(R.id.layout_edit_text_sticker);
		stickerTextInput = findViewById(R.id.edt_text_sticker);

		textNavigation = new NavigationTextView(this);
		seekBarNavigation = new NavigationSeekBarView(this);
		layoutNavigation = new NavigationLayoutView(this);
		backgroundNavigation = new NavigationBackgroundView(this);
		ratioNavigation = new NavigationRatioView(this);
		editOptionTab = new EditOptionTabView(this);

		ratioNavigation.setAspectRatioListener(this);
		bottomNavigation.setOnNavigationDone(this);
		bottomNavigation.setOnNavigationClose(this);
		textBottomNavigation.setOnNavigationDone(this);
		textBottomNavigation.setOnNavigationClose(this);
		textBottomNavigation.hideDoneButton();
		backgroundNavigation.setOnPickImageClickListener(this);
		backgroundNavigation.setOnPickColorClickListener(this);
		backgroundNavigation.setOnNavigationItemListener(this);
		backgroundNavigation.setActivity(this);
		textNavigation.setOnSeekBarChangeListener(this);
		textNavigation.setOnStickerListener(this);
		textNavigation.setActivity(this);
		editOptionTab.setOnNavigationItemListener(this);
		toolNavigation.setOnNavigationItemListener(this);
		layoutNavigation.setOnNavigationItemListener(this);
		seekBarNavigation.setOnSeekBarChangeListener(this);
		// A single photo has no corners to round
		if (layoutType <= 1) {
			seekBarNavigation.findViewById(R.id.layout_corner).setVisibility(View.GONE);
		}
		layoutNavigation.setLayoutIndex(layoutType);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The canvas is square and uses the shorter screen side, so a 1080 by 2340 portrait screen
		// gives a 1080 by 1080 canvas in both orientations.
		canvasWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
		canvasHeight = (int) (canvasWidth * 1f);

		zoomLayout = findViewById(R.id.layout_zoom);
		captureLayout = findViewById(R.id.layout_capture);
		photoEditorView = findViewById(R.id.photo_editor_view);
		photoEditorView.getLayoutParams().width = canvasWidth;
		photoEditorView.getLayoutParams().height = canvasHeight;

		// Set up the collage container and its child layers
		collageGroupView = new CollageGroupView(this);
		CollageGroupView groupView = collageGroupView;
		int collageType = PhotoType.values()[photoType];
		groupView.collageWidth = canvasWidth;
		groupView.collageHeight = canvasHeight;
		groupView.viewMode = collageType;
		// Limits scale with the shorter side: for a 1080 pixel canvas maxPadding is 90, maxCorner
		// 270, and a collage starts with padding 9, while other modes start with no padding.
		int minSide = Math.min(groupView.collageWidth, groupView.collageHeight);
		groupView.maxSize = 100;
		groupView.maxPadding = minSide / 12;
		groupView.maxCorner = minSide / 4;
		groupView.currentSize = 100;
		groupView.currentCorner = 0;
		groupView.currentPadding = collageType != PhotoType.COLLAGE ? 0 : groupView.maxPadding / 10;
		groupView.setGravity(Gravity.CENTER);
		groupView.setLayoutParams(new RelativeLayout.LayoutParams(groupView.collageWidth, groupView.collageHeight));
		groupView.backgroundLayout = new RelativeLayout(groupView.context);
		groupView.backgroundLayout.setLayoutParams(new RelativeLayout.LayoutParams(groupView.collageWidth, groupView.collageHeight));
		groupView.scaledLayout = new RelativeLayout(groupView.context);
		groupView.scaledLayout.setGravity(Gravity.CENTER);
		groupView.scaledLayout.setLayoutParams(new RelativeLayout.LayoutParams(groupView.collageWidth, groupView.collageHeight));
		groupView.collageLayout = new RelativeLayout(groupView.context);
		groupView.collageLayout.setLayoutParams(new RelativeLayout.LayoutParams(groupView.collageWidth, groupView.collageHeight));
		groupView.borderView = new BorderView(groupView.context);
		groupView.borderView.setLayoutParams(new RelativeLayout.LayoutParams(groupView.collageWidth, groupView.collageHeight));
		BorderView borderView = groupView.borderView;
		float borderWidth = groupView.collageWidth;
		float borderHeight = groupView.collageHeight;
		if (borderWidth > 0f && borderHeight > 0f) {
			borderView.viewWidth = borderWidth;
			borderView.viewHeight = borderHeight;
			borderView.outlinePaint = new Paint();
			borderView.outlinePaint.setAntiAlias(true);
			borderView.outlinePaint.setStyle(Paint.Style.STROKE);
			borderView.outlinePaint.setColor(Color.WHITE);
			borderView.outlinePaint.setStrokeWidth(10f);
			borderView.clipPaint = new Paint();
			borderView.clipPaint.setAntiAlias(true);
			borderView.clipPaint.setStyle(Paint.Style.FILL);
			borderView.strokePaint = new Paint();
			borderView.strokePaint.setAntiAlias(true);
			borderView.strokePaint.setStyle(Paint.Style.STROKE);
			borderView.maskPaint = new Paint();
			borderView.maskPaint.setAntiAlias(true);
			// Bitmap creation can fail under memory pressure, so it is tried once more after a
			// garbage collection; a second failure is swallowed and the border view keeps going
			// without those bitmaps.
			try {
				borderView.createBitmaps();
			} catch (Throwable ex) {
				// retry once after freeing memory
				System.gc();
				try {
					borderView.createBitmaps();
				} catch (Throwable ignored) {
				}
			}
		}
		// Layer order matters: the collage sits under the border view inside scaledLayout, and the
		// background layer is added to the group first so it is drawn beneath both.
		groupView.scaledLayout.addView(groupView.collageLayout);
		groupView.scaledLayout.addView(groupView.borderView);
		groupView.addView(groupView.backgroundLayout);
		groupView.addView(groupView.scaledLayout);

		// In editor mode the editor view fills its parent and the zoom layout takes touch, so a
		// tap on the photo reaches onLayoutViewReady through zoomListener.
		if (photoType == PhotoType.EDITOR - 1) {
			photoEditorView.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
			photoEditorView.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
			zoomLayout.setEnableTouch(true);
			zoomLayout.setOnZoomLayoutListener(zoomListener);
		}
		photoEditorView.addView(collageGroupView);
		collageGroupView.setOnCollageListener(this);

		if (photoType == PhotoType.EDITOR - 1) {
			toolNavigation.setLayoutDataSet(
					R.drawable.ic_dashboard_black_24dp,
					R.drawable.ic_border_all_black_24dp,
					R.drawable.ic_texture_black_24dp,
					R.drawable.ic_vignette_black_24dp,
					R.drawable.ic_aspect_ratio_black_24dp
			);
			// Each item is inserted at index 0, so the list ends up in reverse order of insertion:
			// Edit, Adjust, Filter, Effects, Crop, then the layout tools set above.
			if (toolNavigation.items != null && toolNavigation.adapter != null) {
				toolNavigation.items.add(0, toolNavigation.new ToolItem(R.drawable.ic_crop_black_24dp,
						toolNavigation.getContext().getString(R.string.navigation_text_crop)));
				toolNavigation.items.add(0, toolNavigation.new ToolItem(R.drawable.ic_navigation_effects,
						toolNavigation.getContext().getString(R.string.navigation_text_effects)));
				toolNavigation.items.add(0, toolNavigation.new ToolItem(R.drawable.ic_photo_filter_black_24dp,
						toolNavigation.getContext().getString(R.string.navigation_text_filter)));
				toolNavigation.items.add(0, toolNavigation.new ToolItem(R.drawable.ic_navigation_adjustments,
						toolNavigation.getContext().getString(R.string.navigation_text_advance_adjust)));
				toolNavigation.items.add(0, toolNavigation.new ToolItem(R.drawable.ic_navigation_edit,
						toolNavigation.getContext().getString(R.string.navigation_text_edit)));
				toolNavigation.adapter.notifyDataSetChanged();
			}

			collageGroupView.setBackgroundCollage(Color.TRANSPARENT);
			collageGroupView.applyLayout(layoutType, sizeIndex, null);
			collageGroupView.clearSelection();
			// The photo load is posted so it runs after onCreate returns; bitmapSizeListener only
			// resizes the capture layout once the zoom layout has a measured size.
			collageGroupView.post(new DeferredPhotoLoader(filePaths.get(0)));
		}
		else {
			// Each insertion goes to index 1, so Adjust ends up at 1, Filter at 2 and Effects at 3,
			// after the first existing item.
			if (editOptionTab.items != null && editOptionTab.adapter != null) {
				editOptionTab.items.add(1, editOptionTab.new NavigationItem(R.drawable.ic_navigation_effects,
						editOptionTab.getContext().getString(R.string.navigation_text_effects)));
				editOptionTab.items.add(1, editOptionTab.new NavigationItem(R.drawable.ic_photo_filter_black_24dp,
						editOptionTab.getContext().getString(R.string.navigation_text_filter)));
				editOptionTab.items.add(1, editOptionTab.new NavigationItem(R.drawable.ic_navigation_adjustments,
						editOptionTab.getContext().getString(R.string.navigation_text_advance_adjust)));
				editOptionTab.adapter.notifyDataSetChanged();
			}
			collageGroupView.setBackgroundCollage(Color.WHITE);
			collageGroupView.applyLayout(layoutType, sizeIndex, filePaths);
		}

		// The text panel's done button is shown only while the input holds non-blank text, so
		// commitEdit cannot add an empty text sticker through that button.
		stickerTextInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String text = s.toString();

				if (Strings.isBlank(text)) {
					textBottomNavigation.hideDoneButton();
				} else if (textBottomNavigation.doneButton != null) {
					textBottomNavigation.doneButton.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// The sticker view is created here but attached to photoEditorView only when the first
		// sticker is added, through ensureStickerAttached.
		stickerView = new StickerView(this);
		stickerView.setLayoutParams(new RelativeLayout.LayoutParams(canvasWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
		stickerView.setShowBorder(true);
		stickerView.setShowIcons(true);
		stickerView.setBorderColor(ContextCompat.getColor(this, R.color.colorAccent));
		stickerView.stickerListener = stickerEventListener;
		stickerView.setOnEditIconEvent(stickerEditListener);
		loadAdIntoViewWithListener(R.id.parent_ad_view, sharedTracker, null);
	}

	@Override
	public void onDestroy() {
		// Drops the references the helper panels and the collage group hold to listeners, adapters
		// and child views; any exception while doing so is swallowed so destruction always
		// finishes.
		super.onDestroy();
		try {
			if (textNavigation != null) {
				NavigationTextView textView = textNavigation;
				textView.activity = null;
				textView.editorVisibilitySetter = null;
				textView.seekBarListener = null;
				textView.opacityBar = null;
				textView.textColorIcon = null;
				textView.fillColorIcon = null;
				textView.editorLayout = null;
				if (textView.typefaceView != null) {
					textView.typefaceView.itemClickListener = null;
				}
			}
			if (toolNavigation != null) {
				if (toolNavigation.items != null) {
					toolNavigation.items.clear();
				}
				toolNavigation.navigationListener = null;
				toolNavigation.adapter = null;
			}
			if (bottomNavigation != null) {
				bottomNavigation.releaseViews();
			}
			if (seekBarNavigation != null) {
				seekBarNavigation.seekBarListener = null;
				seekBarNavigation.cornersSeekBar = null;
				seekBarNavigation.sizeSeekBar = null;
				seekBarNavigation.borderSeekBar = null;
			}

			if (layoutNavigation != null) {
				layoutNavigation.layoutAdapter = null;
				layoutNavigation.navigationListener = null;
			}

			if (backgroundNavigation != null) {
				backgroundNavigation.pickImageButton = null;
				backgroundNavigation.pickColorButton = null;
				backgroundNavigation.navigationListener = null;
				backgroundNavigation.activity = null;
			}

			if (stickerTabView != null) {
				stickerTabView.selectedTitle = null;
				stickerTabView.listener = null;
			}
			if (ratioNavigation != null) {
				if (ratioNavigation.ratioLabels != null) {
					ratioNavigation.ratioLabels.clear();
				}
				ratioNavigation.ratioListener = null;
			}

			if (collageGroupView != null) {
				CollageGroupView groupView = collageGroupView;
				if (groupView.collageViews != null) {
					groupView.collageViews.clear();
				}
				groupView.collageLayout = null;
				groupView.scaledLayout = null;
				groupView.backgroundLayout = null;
				groupView.borderView = null;
				groupView.selectedView = null;
				groupView.setOnCollageListener(null);
			}

			if (editOptionTab != null) {
				if (editOptionTab.items != null) {
					editOptionTab.items.clear();
				}
				editOptionTab.adapter = null;
				editOptionTab.navigationListener = null;
			}
		} catch (Throwable ex) {
			// ignore exception
		}
	}

	private final View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	};

	/**
	 * Back first closes an open text input; otherwise it asks whether to discard and close, or
	 * commit the open panel and save, which later leads to the share screen.
	 */
	@Override
	public void onBackPressed() {

		if (textStickerContainer.getVisibility() == View.VISIBLE) {
			hideTextInput();
		} else {
			try {
				CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
				builder.title = getString(R.string.dialog_title_warning);
				builder.message = getString(R.string.dialog_message_save);
				builder.imageResId = R.drawable.ic_surprised;
				builder.cancelable = true;
				warningDialog = builder
						.setNegativeButton(getString(R.string.dialog_button_discard),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										warningDialog.dismiss();
										finish();
									}
								})
						.setPositiveButton(getString(R.string.dialog_button_save),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										currentMode = R.id.menu_action_save;
										commitEdit();
										saveCollage();
									}
								}).create();
				warningDialog.show();
			} catch (Throwable ex) {
				// ignore exception
			}
		}
	}

	/**
	 * When the save item uses a custom action view, menu clicks do not reach
	 * onOptionsItemSelected, so the same commit-and-save sequence is attached to that view
	 * directly.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_save, menu);
		MenuItem menuItem = menu.findItem(R.id.menu_action_save);
		View actionView = menuItem != null ? menuItem.getActionView() : null;
		if (actionView != null) {
			actionView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					currentMode = R.id.menu_action_save;
					commitEdit();
					saveCollage();
				}
			});
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_action_save) {
			currentMode = R.id.menu_action_save;
			commitEdit();
			saveCollage();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Runnable posted from onCreate that loads the first photo into editor mode, asking for
	 * storage permission first if it is missing; it does nothing once the activity can no longer
	 * be used.
	 */
	private final class DeferredPhotoLoader implements Runnable {
		private String photoPath;

		DeferredPhotoLoader(String path) {
			photoPath = path;
		}

		@Override
		public void run() {
			if (ActivityUtils.isUnusable(ActivityPhotoEditor.this)) {
				return;
			}

			if (photoType == PhotoType.EDITOR - 1) {
				if (hasPermissions()) {
					loadPhotoForEditor(photoPath, true);
				} else {
					showPermissionDialog();
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only successful results are handled; a cancelled crop, filter or picker leaves the
		// collage unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (intent != null) {
				switch (requestCode) {
					case REQUEST_CROP_IMAGE:
					case REQUEST_FILTER_IMAGE: {
						// Update Image after edited
						String fileLocatePath = intent.getStringExtra("KEY_DATA_RESULT");
						if (!TextUtils.isEmpty(fileLocatePath)) {
							File originFile = new File(fileLocatePath);
							if (originFile.exists()) {
								// The edited file is renamed by appending the current cell order
								// and .tmp, e.g. /x/a.jpg with order 2 becomes /x/a.jpg2.tmp; if
								// the rename fails the original path is loaded instead.
								File destFile = new File(fileLocatePath + collageGroupView.getCurrentOrderLayout() + ".tmp");
								boolean renamed = originFile.renameTo(destFile);
								if (renamed) {
									fileLocatePath = destFile.getAbsolutePath();
								}

								if (photoType == PhotoType.EDITOR - 1) {
									loadPhotoForEditor(fileLocatePath, true);
								} else {
									loadPhotoFromPath(fileLocatePath, true);
								}
							}
						}
					}
					break;
					case REQUEST_TEMPLATE:
						// A template result becomes an image sticker; KEY_TEMPLATE decides whether
						// the sticker is selected and its panel opened after loading.
						String path = intent.getStringExtra("KEY_DATA_RESULT");
						if (!TextUtils.isEmpty(path)) {
							boolean isTemplate = intent.getBooleanExtra("KEY_TEMPLATE", false);
							loadTemplateImage(path, isTemplate);
						}
						break;
					default:
						// REQUEST_ADD_IMAGE replaces the photo of the selected cell, while
						// REQUEST_SELECT_IMAGE loads the picked photo blurred into the background
						// through imageTarget; photos from the camera are cropped to fill with
						// CENTER_OUTSIDE instead of fitted.
						ArrayList<String> filePaths = intent.getStringArrayListExtra("KEY_DATA_RESULT");
						boolean fromCamera = intent.getBooleanExtra("KEY_IMAGE_FROM_CAMERA", false);
						if (filePaths != null && !filePaths.isEmpty()) {
							if (requestCode == REQUEST_ADD_IMAGE) {
								if (photoType == PhotoType.EDITOR - 1) {
									loadPhotoForEditor(filePaths.get(0), fromCamera);
								} else {
									loadPhotoFromPath(filePaths.get(0), fromCamera);
								}
							} else if (requestCode == REQUEST_SELECT_IMAGE) {
								String path2 = filePaths.get(0);
								LoadingIndicator.get(this).show();
								RequestManager requestManager = Glide.with(this);
								requestManager.asBitmap()
										.load(path2)
										.apply(SharedOptions.getHighQualityOptions())
										.downsample(fromCamera ? DownsampleStrategy.CENTER_OUTSIDE : DownsampleStrategy.FIT_CENTER)
										.override(canvasWidth, canvasHeight)
										.transform(imageSizeConfig)
										.into(imageTarget);
							}
						}
						break;
				}
			} else if (requestCode == REQUEST_SAVE_IMAGE) {
				finish();
			}
		}
	}

	/**
	 * Saves the current canvas: onPreExecute grabs the pixels on the UI thread, doInBackground
	 * writes the JPEG, and onPostExecute hides the loading indicator and opens the share screen;
	 * the weak reference lets the activity be collected while the task runs.
	 */
	static final class SaveCollageTask extends AsyncTask<Void, Void, Bitmap> {
		private WeakReference<ActivityPhotoEditor> editorRef;
		File outputFile = null;
		Bitmap capturedBitmap = null;

		SaveCollageTask(ActivityPhotoEditor context) {
			editorRef = new WeakReference<>(context);
		}

		@Override
		protected void onPreExecute() {
			ActivityPhotoEditor activity = editorRef.get();
			if (activity == null) {
				return;
			}
			try {
				activity.captureLayout.setDrawingCacheEnabled(true);
				activity.captureLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
				Bitmap cache = activity.captureLayout.getDrawingCache();
				if (cache != null) {
					// The drawing cache is destroyed in the finally block below, so the bitmap is
					// copied first to keep it valid for the background write.
					capturedBitmap = cache.copy(Bitmap.Config.ARGB_8888, false);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				try {
					activity.captureLayout.setDrawingCacheEnabled(false);
					activity.captureLayout.destroyDrawingCache();
				} catch (Exception ex) {
					// ignore exception
				}
			}
		}

		@Override
		protected Bitmap doInBackground(Void... lstParam) {
			ActivityPhotoEditor activity = editorRef.get();
			if (activity == null) {
				return null;
			}

			Bitmap cacheBitmap = null;
			FileOutputStream fos = null;
			try {
				System.gc();
				if (activity.currentMode == R.id.menu_action_save) {
					String timeStr = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
					String fileName = "Picture_" + timeStr + ".jpg";
					outputFile = new File(CacheDirs.getSubDir(activity, "Pictures_PhotoCollage"), fileName);
				} else {
					outputFile = new File(CacheDirs.getSubDir(activity, ""), "capture.jpg");
				}
				cacheBitmap = capturedBitmap;
				if (cacheBitmap != null) {
					fos = new FileOutputStream(outputFile);
					// JPEG quality 100 is used; if no snapshot was captured no file is written,
					// and onPostExecute then shows the error toast because the bitmap is null.
					cacheBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
					if (activity.currentMode == R.id.menu_action_save) {
						FileBroadcastHelper.broadcastFile(activity, outputFile);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				StreamUtils.closeQuietly(fos);
			}

			return cacheBitmap;
		}

		@Override
		protected void onPostExecute(Bitmap bmp) {
			super.onPostExecute(bmp);

			final ActivityPhotoEditor activity = editorRef.get();
			final LoadingIndicator indicator = LoadingIndicator.get(activity);
			indicator.hide();

			if (!ActivityUtils.isUnusable(activity)) {
				if (bmp != null && outputFile != null && outputFile.exists()) {
					// The share screen starts from the ad callback, so it opens after the ad step;
					// REQUEST_SAVE_IMAGE makes its result close this editor in onActivityResult.
					final boolean adsLoaded = activity.hasAdAt(200, 2);

					activity.showAdWithCallback(new AdUnit() {
						@Override
						public void load() {
							activity.startActivityForResult(
									new Intent(activity, ActivityShare.class).putExtra("KEY_FILE_PATH", outputFile.getAbsolutePath())
											.putExtra("KEY_SAVE", activity.currentMode == R.id.menu_action_save),
									REQUEST_SAVE_IMAGE);
						}
					}, adsLoaded);
				} else {
					ToastUtils.showToast(activity, R.string.toast_error);
				}
			}
		}
	}

	@Override
	public final void onLayoutViewReady(CollageLayoutView collageLayout) {
		currentMode = CHANGE_BG_TYPE_IMAGE;
		setEditorMode(true);
		navigationContainer.addView(editOptionTab);
		stickerView.showSelection(false);
		bottomNavigation.setNavigationTitle("");
	}

	/**
	 * Receives the done and close buttons of both bottom bars and the background panel's pick
	 * buttons.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.navigation_close:
				cancelEdit();
				break;
			case R.id.navigation_done:
				commitEdit();
				break;
			// The image pick waits on storage permission; onPermissionGranted finishes it, either
			// at once or after the permission dialog.
			case R.id.pick_image:
				pendingPickAction = R.id.pick_image;
				if (hasPermissions()) {
					onPermissionGranted();
				} else {
					showPermissionDialog();
				}
				break;
			// Opens the color picker without alpha and with presets, starting from the current
			// background color; the choice comes back in onColorSelected.
			case R.id.pick_color:
				try {
					ColorPickerDialog.Builder builder = ColorPickerDialog.builder();
					builder.dialogType = 0;
					builder.showAlphaBar = false;
					builder.requestCode = REQUEST_COLOR_PICKER_BG;
					builder.color = collageGroupView.getBackgroundColor();
					builder.showPresets = true;
					ColorPickerDialog colorPickerDialog = builder.build();
					colorPickerDialog.listener = this;
					colorPickerDialog.show(getFragmentManager(), "color-picker-dialog");
				} catch (Exception ed) {
					// ignore exception
				}
				break;
		}
	}

	@Override
	protected final String[] getPermissions() {
		return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
	}

	@Override
	protected final int getPermissionMessage() {
		return R.string.dialog_message_storage_permission;
	}

	/**
	 * Maps the remembered pick action to a request code: the background button leads to
	 * REQUEST_SELECT_IMAGE and the cell's image button to REQUEST_ADD_IMAGE; any other value does
	 * nothing.
	 */
	@Override
	protected final void onPermissionGranted() {
		if (pendingPickAction == R.id.pick_image) {
			showAd(1, REQUEST_SELECT_IMAGE);
		} else if (pendingPickAction == R.drawable.ic_image_black_24dp) {
			showAd(1, REQUEST_ADD_IMAGE);
		}
	}

	@Override
	public final void onResize(int which, int state) {
		switch (which) {
			case CHANGE_BG_TYPE_IMAGE: {
				final String url = backgroundNavigation.titleAt(state);
				LoadingIndicator.get(this).show();
				RequestManager requestManager = Glide.with(this);
				requestManager.asBitmap()
						.load(url)
						.apply(SharedOptions.getHighQualityOptions())
						.override(canvasWidth, canvasHeight)
						.into(new ProgressImageTarget<Bitmap>(url) {
							@Override
							public void onResourceReady(Bitmap resource, Transition loadedFrom) {
								super.onResourceReady(resource, loadedFrom);
								collageGroupView.setBackgroundCollage(resource, false);
								LoadingIndicator.get(ActivityPhotoEditor.this).hide();
							}
						});
				break;
			}
			case CHANGE_BG_TYPE_COLOR: {
				// A state outside the color list, e.g. -1, falls back to white instead of
				// throwing.
				collageGroupView.setBackgroundCollage(
						state >= 0 && state < backgroundNavigation.colors.length ?
								backgroundNavigation.colors[state] : Color.WHITE);
				break;
			}
			case 5:
				collageGroupView.applyLayout(layoutType, state + 1, new ArrayList<String>());
				break;
			case 6: {
				onToolSelected(state);
				break;
			}
			case 7: {
				onZoomButton(state);
				onEditAction(state);
				break;
			}
			// Sticker loads ask for selection afterwards, so a newly added image sticker opens its
			// own panel; a blank selection is ignored.
			case 10: {
				String url = stickerTabView.selectedTitle;
				if (Strings.isBlank(url)) {
					return;
				}

				loadTemplateImage(url, true);
				break;
			}
		}
	}

	/**
	 * Clears the selected collage cell before a panel opens, so edits start from no selection.
	 */
	private void refreshCollage() {
		if (collageGroupView != null) {
			collageGroupView.clearSelection();
		}
	}

	/**
	 * Switches between the tool bar and an edit panel: on enable the panel container is emptied,
	 * the tool bar hidden and the action bar hidden; on disable the cell selection is cleared and
	 * the border redrawn.
	 */
	private void setEditorMode(boolean enable) {
		navigationContainer.removeAllViews();
		toolNavigation.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);
		bottomNavigation.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
		if (!enable) {
			if (collageGroupView != null) {
				collageGroupView.clearSelection();
				collageGroupView.borderView.postInvalidate();
			}
		}

		if (getSupportActionBar() != null) {
			if (enable) {
				getSupportActionBar().hide();
			} else {
				getSupportActionBar().show();
			}
		}
	}

	@Override
	public final void onStyleChanged() {
		if (stickerView != null) {
			stickerView.postInvalidate();
		}
	}

	/**
	 * Records the tool as currentMode before opening its panel, so a later done or close is
	 * applied to the right tool; crop skips refreshCollage and keeps the selected cell, whose file
	 * path onEditAction needs.
	 */
	private void onToolSelected(int actionId) {
		currentMode = actionId;
		bottomNavigation.setNavigationTitle(toolNavigation.getDescription(actionId));
		switch (actionId) {
			case R.drawable.ic_navigation_edit:
				setEditorMode(true);
				refreshCollage();
				navigationContainer.addView(editOptionTab);
				break;
			case R.drawable.ic_navigation_adjustments:
				refreshCollage();
				onEditAction(R.drawable.ic_navigation_adjustments);
				break;
			case R.drawable.ic_photo_filter_black_24dp:
				refreshCollage();
				onEditAction(actionId);
				break;
			case R.drawable.ic_crop_black_24dp:
				onEditAction(actionId);
				break;
			case R.drawable.ic_navigation_effects:
				refreshCollage();
				onEditAction(actionId);
				break;
			case R.drawable.ic_border_all_black_24dp:
				setEditorMode(true);
				refreshCollage();
				navigationContainer.addView(seekBarNavigation);
				break;
			// Starts a new text sticker: the input is cleared and shown, and commitEdit adds the
			// sticker when done is pressed.
			case R.drawable.ic_text_sticker_24dp:
				isNewTextSticker = true;
				stickerTextInput.setText("");
				showTextInput();
				break;
			case R.drawable.ic_texture_black_24dp:
				setEditorMode(true);
				refreshCollage();
				backgroundNavigation.showContent();
				navigationContainer.addView(backgroundNavigation);
				break;
			case R.drawable.ic_dashboard_black_24dp:
				setEditorMode(true);
				refreshCollage();
				navigationContainer.addView(layoutNavigation);
				break;
			case R.drawable.ic_face_black_24dp:
				setEditorMode(true);
				refreshCollage();
				if (stickerTabView == null) {
					stickerTabView = new IndicatorStickerTabView(this);
					stickerTabView.setOnNavigationItemListener(this);
				}
				navigationContainer.addView(stickerTabView);
				break;
			case R.drawable.ic_aspect_ratio_black_24dp:
				setEditorMode(true);
				refreshCollage();
				navigationContainer.addView(ratioNavigation);
				break;
			case R.drawable.ic_share_black_24dp:
				commitEdit();
				saveCollage();
				break;
			case R.drawable.ic_feedback_black_24dp:
				startActivity(new Intent(this, ActivityAbout.class));
				break;
			case R.drawable.ic_diamond_ad:
				showAdNow();
				break;
		}
	}

	/**
	 * Any keyboard is hidden first; the input is made visible after focus is requested, and the
	 * 200 ms delay in focusAndShowKeyboard lets the keyboard open once the view is on screen.
	 */
	private void showTextInput() {
		hideKeyboard();
		focusAndShowKeyboard(stickerTextInput);
		textStickerContainer.setVisibility(View.VISIBLE);
	}

	private void hideTextInput() {
		hideKeyboard();
		textStickerContainer.setVisibility(View.GONE);
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		assert imm != null;
		imm.hideSoftInputFromWindow(textStickerContainer.getWindowToken(), 0);
	}

	private void focusAndShowKeyboard(final EditText editText) {
		editText.requestFocus();
		editText.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(editText, 0);
			}
		}, 200);
	}

	/**
	 * After adding, the sticker is selected and its edit listener runs at once, which switches
	 * currentMode back to text editing and reopens the input with the new text.
	 */
	private void addTextSticker() {
		ensureStickerAttached();
		TextSticker newSticker = new TextSticker(this);
		newSticker.text = stickerTextInput.getText().toString();
		TextSticker textSticker = newSticker.applyChanges();
		stickerView.addSticker(textSticker, 2);
		stickerEventListener.onStickerSelected(textSticker);
		stickerEditListener.onEdit(textSticker);
	}

	/**
	 * Closes the open panel and applies its pending change according to currentMode; modes without
	 * a case, such as the border and background panels, keep whatever was already applied live.
	 */
	void commitEdit() {
		setEditorMode(false);
		switch (currentMode) {
			case R.drawable.ic_text_sticker_24dp:
				if (isNewTextSticker) {
					addTextSticker();
				} else if (isTextEdited) {
					Sticker sticker = stickerView.getCurrentSticker();
					if (sticker != null && sticker instanceof TextSticker) {
						TextSticker textSticker = (TextSticker) sticker;
						textSticker.text = stickerTextInput.getText().toString();
						textSticker.applyChanges();
						stickerView.postInvalidate();
						stickerEventListener.onStickerSelected(textSticker);
						stickerEditListener.onEdit(textSticker);
						isTextEdited = false;
					}
				} else {
					stickerView.showSelection(false);
				}
				hideTextInput();
				break;
			// The ratio panel resizes the canvas live, so commit only records the new values that
			// cancelEdit will restore later.
			case R.drawable.ic_aspect_ratio_black_24dp:
				aspectRatioX = ratioNavigation.getAspectRatioX();
				aspectRatioY = ratioNavigation.getAspectRatioY();
				selectedRatioIndex = ratioNavigation.getSelectedIndex();
				break;
			case 0:
				stickerView.showSelection(false);
				break;
		}
	}

	/**
	 * Undoes the open panel: closing the ratio panel with a changed ratio restores the saved index
	 * and resizes the canvas back through onAspectRatioChanged.
	 */
	private void cancelEdit() {
		setEditorMode(false);
		switch (currentMode) {
			case R.drawable.ic_text_sticker_24dp:
				hideTextInput();
				stickerView.showSelection(false);
				break;
			case R.drawable.ic_aspect_ratio_black_24dp:
				if (aspectRatioX != ratioNavigation.getAspectRatioX() || aspectRatioY != ratioNavigation.getAspectRatioY()) {
					ratioNavigation.setSelectedIndex(selectedRatioIndex);
					onAspectRatioChanged((float) aspectRatioX, (float) aspectRatioY);
				}
				break;
			case 0:
				stickerView.showSelection(false);
				break;
		}
	}

	private void onZoomButton(int op) {
		switch (op) {
			case R.drawable.ic_zoom_in_black_24dp:
				collageGroupView.zoomSelected(TouchImageView.ZoomOp.IN);
				break;
			case R.drawable.ic_zoom_out_black_24dp:
				collageGroupView.zoomSelected(TouchImageView.ZoomOp.OUT);
				break;
		}
	}

	/**
	 * Rotations, flips and the image button act on the selected cell in place, while crop,
	 * adjustments, effects and filter open another activity with the cell's file path and reload
	 * the edited file in onActivityResult.
	 */
	private void onEditAction(int action) {
		String path;
		switch (action) {
			case R.drawable.ic_rotate_left_black_24dp:
				collageGroupView.transformSelected(TouchImageView.RotateOp.LEFT, bitmapSizeListener);
				break;
			case R.drawable.ic_rotate_right_black_24dp:
				collageGroupView.transformSelected(TouchImageView.RotateOp.RIGHT, bitmapSizeListener);
				break;
			case R.drawable.ic_flip_horizontal_24dp:
				collageGroupView.scrollSelected(TouchImageView.FlipOp.HORIZONTAL);
				break;
			case R.drawable.ic_flip_vertical_24dp:
				collageGroupView.scrollSelected(TouchImageView.FlipOp.VERTICAL);
				break;
			// Nothing starts when no cell has a file path; crop goes to the crop screen and the
			// three filter kinds share one filter screen, told apart by EXTRA_TYPE_FILTER.
			case R.drawable.ic_crop_black_24dp:
			case R.drawable.ic_navigation_adjustments:
			case R.drawable.ic_navigation_effects:
			case R.drawable.ic_photo_filter_black_24dp:
				path = collageGroupView.getCurrentImageFilePath();
				if (!TextUtils.isEmpty(path)) {
					Class<?> aClass;
					int resultCode;
					if (action == R.drawable.ic_crop_black_24dp) {
						aClass = ActivityCrop.class;
						resultCode = REQUEST_CROP_IMAGE;
					} else {
						aClass = GPUImageActivity.class;
						resultCode = REQUEST_FILTER_IMAGE;
					}

					List<String> filesPath = new ArrayList<>();
					filesPath.add(path);
					Intent intent = new Intent(this, aClass);
					intent.putExtra("KEY_DATA_RESULT", path);
					intent.putExtra("EXTRA_TYPE_FILTER", toFilterType(action));
					startActivityForResult(intent, resultCode);
				}
				break;
			case R.drawable.ic_image_black_24dp:
				pendingPickAction = R.drawable.ic_image_black_24dp;
				if (hasPermissions()) {
					onPermissionGranted();
				} else {
					showPermissionDialog();
				}
				break;
		}
	}

	/**
	 * Adjustments map to 1, effects to 2 and filter to 3; any other id, including crop, yields 1.
	 */
	private static int toFilterType(int actionId) {
		switch (actionId) {
			case R.drawable.ic_navigation_adjustments: return 1;
			case R.drawable.ic_navigation_effects:     return 2;
			case R.drawable.ic_photo_filter_black_24dp:return 3;
			default:
				return 1;
		}
	}

	/**
	 * Editor-mode taps on the zoom layout open the cell edit tabs for the selected collage cell.
	 */
	private final OnZoomLayoutListener zoomListener = new OnZoomLayoutListener() {
		@Override
		public final void onLayoutClick() {
			onLayoutViewReady(collageGroupView.getCollageLayoutSelected());
		}
	};

	/**
	 * ratio is the short side over the long side: with fitHeight the height stays at canvasHeight
	 * and the width shrinks, otherwise the width stays at canvasWidth and the height shrinks.
	 */
	private void resizeCanvas(float ratio, boolean fitHeight) {
		int width, height;
		if (fitHeight) {
			height = canvasHeight;
			width = (int) (height * ratio);
		} else {
			width = canvasWidth;
			height = (int) (width * ratio);
		}

		photoEditorView.getLayoutParams().width = width;
		photoEditorView.getLayoutParams().height = height;
		collageGroupView.resizeLayout(width, height);
	}

	@Override
	public final void onAspectRatioChanged(float wScalar, float hScalar) {
		float widthRatio = wScalar / hScalar;
		float heightRatio = hScalar / wScalar;
		if (wScalar > hScalar) {
			resizeCanvas(heightRatio, false);
			return;
		}
		resizeCanvas(widthRatio, true);
	}

	/**
	 * Glide target for keyed loads that reports download progress to the shared loading indicator.
	 */
	abstract class ProgressImageTarget<Z> extends ProgressKeyedTarget<Z> {
		private boolean retried;

		ProgressImageTarget(String key) {
			super(key);
		}

		/**
		 * Hides the loading indicator; subclasses call it first.
		 */
		@Override
		public void onResourceReady(Z resource, Transition<? super Z> transition) {
			LoadingIndicator.get(ActivityPhotoEditor.this).hide();
		}

		@Override
		public final void setProgress(int progress) {
			LoadingIndicator.get(ActivityPhotoEditor.this).setProgress(progress);
		}

		/**
		 * A failed download hides the indicator, shows a toast, and then queues a single retry of
		 * the same target on the handler.
		 */
		@Override
		public final void onLoadFailed(Drawable errorDrawable) {
			super.onLoadFailed(errorDrawable);
			LoadingIndicator.get(ActivityPhotoEditor.this).hide();
			ToastUtils.showToast(ActivityPhotoEditor.this, R.string.toast_download_error);
			// retried limits the target to one automatic retry; a second failure only shows the
			// toast.
			if (retried) {
				return;
			}
			retried = true;
			AdActivity.HANDLER.post(new Runnable() {
				@Override
				public void run() {
					ProgressImageTarget.this.getRequest().begin();
				}
			});
		}
	}

	/**
	 * Target for plain loads without progress; it repeats the one-retry failure handling of
	 * ProgressImageTarget.
	 */
	abstract class FallbackImageTarget<Z> extends SimpleTarget<Z> {
		private boolean retried;

		@Override
		public final void onLoadFailed(Drawable errorDrawable) {
			super.onLoadFailed(errorDrawable);
			LoadingIndicator.get(ActivityPhotoEditor.this).hide();
			ToastUtils.showToast(ActivityPhotoEditor.this, R.string.toast_download_error);
			if (retried) {
				return;
			}
			retried = true;
			AdActivity.HANDLER.post(new Runnable() {
				@Override
				public void run() {
					FallbackImageTarget.this.getRequest().begin();
				}
			});
		}
	}

	@Override
	public final void onPress(View v, MotionEvent ev) {
		onZoomButton(v.getId());
	}

	@Override
	public final void onRelease(View v, MotionEvent ev) {
		onEditAction(v.getId());
		collageGroupView.resetSelected();
	}

	@Override
	public final void onCancel(View v, MotionEvent ev) {
		collageGroupView.resetSelected();
	}

	/**
	 * what names the seek bar: the sticker bar sets the current sticker's alpha, size resizes the
	 * layout, and for a single-cell layout only the border bar is honoured, matching the hidden
	 * corner bar.
	 */
	@Override
	public final void onOffset(int what, int offset) {
		if (what == R.id.seekBarSticker) {
			Sticker sticker = stickerView.getCurrentSticker();
			if (sticker != null) {
				sticker.setAlpha(offset);
				stickerView.postInvalidate();
			}
		} else if (what == R.id.seekBarSize) {
			collageGroupView.setSizeLayout(offset);
		} else if (layoutType == 1) {
			if (what == R.id.seekBarBorder) {
				collageGroupView.setPaddingLayout(offset);
			}
		} else {
			if (what == R.id.seekBarBorder) {
				collageGroupView.setPaddingLayout(offset);
			} else if (what == R.id.seekBarCorners) {
				collageGroupView.setCornerLayout(offset);
			}
		}
	}

	/**
	 * Loads a photo into the selected collage cell at canvas size; the Glide request is tied to
	 * the activity's lifecycle.
	 */
	private void loadPhotoFromPath(final String filePath, boolean scale) {
		LoadingIndicator.get(this).show();
		RequestManager requestManager = Glide.with(this);
		requestManager.asBitmap()
				.load(filePath)
				.apply(SharedOptions.getHighQualityOptions())
				.downsample(scale ? DownsampleStrategy.CENTER_OUTSIDE : DownsampleStrategy.FIT_CENTER)
				.override(canvasWidth, canvasHeight)
				.into(new FallbackImageTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition loadedFrom) {
						collageGroupView.setCurrentImageBitmap(resource, filePath);
						LoadingIndicator.get(ActivityPhotoEditor.this).hide();
					}
				});
	}

	/**
	 * Editor-mode load: the request uses the application context, so it is not cancelled with the
	 * activity, and the callback checks the activity is still usable before touching views.
	 */
	private void loadPhotoForEditor(final String filePath, boolean scale) {
		LoadingIndicator.get(ActivityPhotoEditor.this).show();
		RequestManager requestManager = Glide.with(getApplicationContext());
		requestManager.asBitmap()
				.load(filePath)
				.apply(SharedOptions.getHighQualityOptions())
				.override(canvasWidth, canvasHeight)
				.downsample(scale ? DownsampleStrategy.CENTER_OUTSIDE : DownsampleStrategy.FIT_CENTER)
				.into(new FallbackImageTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition loadedFrom) {
						if (!ActivityUtils.isUnusable(ActivityPhotoEditor.this)) {
							collageGroupView.setLayoutPramPhotoEffectView(
									RelativeLayout.LayoutParams.MATCH_PARENT,
									RelativeLayout.LayoutParams.WRAP_CONTENT);
							collageGroupView.setCurrentImageBitmap(resource, 0, filePath);
							bitmapSizeListener.onBitmapReady(resource);
							LoadingIndicator.get(ActivityPhotoEditor.this).hide();
						}
					}
				});
	}

	/**
	 * A fully transparent color is ignored, so the background never becomes see-through from the
	 * picker.
	 */
	@Override
	public final void onColorSelected(int requestCode, int color) {
		switch (requestCode) {
			case REQUEST_COLOR_PICKER_BG:
				if (Color.alpha(color) != 0) {
					collageGroupView.setBackgroundCollage(color);
				}
				break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// ignore event
	}

	/**
	 * Selecting any sticker sets currentMode to 0 and opens the text panel; text stickers show its
	 * text editor, while image stickers only get the opacity control with the face tool title.
	 */
	private final StickerView.OnStickerListener stickerEventListener = new StickerView.OnStickerListener() {
		@Override
		public final void onStickerSelected(Sticker sticker) {
			currentMode = 0;
			setEditorMode(true);
			navigationContainer.addView(textNavigation);
			textNavigation.setOpacity(sticker.getAlpha());
			stickerView.showSelection(true);

			if (sticker instanceof TextSticker) {
				textNavigation.setEditorHidden(false);
				textNavigation.setParameterToView((TextSticker) sticker, false);
				bottomNavigation.setNavigationTitle(toolNavigation.getDescription(R.drawable.ic_text_sticker_24dp));
				return;
			}
			textNavigation.setEditorHidden(true);
			bottomNavigation.setNavigationTitle(toolNavigation.getDescription(R.drawable.ic_face_black_24dp));
		}

		@Override
		public final void onStickerDeleted() {
			// With no stickers left the sticker view is detached, so the next sticker attaches it
			// again through ensureStickerAttached.
			hasStickers = stickerView.getStickerCount() > 0;
			if (stickerView.getStickerCount() == 0) {
				photoEditorView.removeView(stickerView);
			}

			cancelEdit();
		}
	};

	/**
	 * The indicator shown here is hidden in SaveCollageTask.onPostExecute.
	 */
	final void saveCollage() {
		LoadingIndicator.get(this).show();
		AsyncTaskUtils.executeTask(new SaveCollageTask(this), new Void[0]);
	}

	/**
	 * Must run before addSticker or a template load, otherwise the sticker view would not be on
	 * screen to show the new sticker.
	 */
	private void ensureStickerAttached() {
		if (!hasStickers) {
			photoEditorView.addView(stickerView);
			hasStickers = true;
		}
	}

	/**
	 * Edit icon handler: a text sticker reopens the input with its current text for commitEdit to
	 * apply, while an image sticker marks a pending replacement and opens the sticker picker.
	 */
	private final StickerEditListener stickerEditListener = new StickerEditListener() {
		@Override
		public final void onEdit(Sticker sticker) {
			if (sticker instanceof TextSticker) {
				isTextEdited = true;
				currentMode = R.drawable.ic_text_sticker_24dp;
				isNewTextSticker = false;
				TextSticker textSticker = (TextSticker) sticker;
				showTextInput();
				stickerTextInput.setText(textSticker.getText());
			} else {
				pendingStickerImageEdit = true;
				currentMode = R.drawable.ic_face_black_24dp;
				onToolSelected(currentMode);
			}
		}
	};

	/**
	 * Loads a template or sticker image as a drawable: with a pending replacement on an image
	 * sticker it swaps the drawable in place, otherwise it adds a new image sticker; recordHistory
	 * decides whether the sticker is then selected.
	 */
	private void loadTemplateImage(String path, final boolean recordHistory) {
		LoadingIndicator.get(this).show();
		ensureStickerAttached();
		RequestManager requestManager = Glide.with(this);
		requestManager.asDrawable().load(path).apply(SharedOptions.getHighQualityOptions()).into(new ProgressImageTarget<Drawable>(path) {
			@Override
			public void onResourceReady(Drawable resource, Transition loadedFrom) {
				super.onResourceReady(resource, loadedFrom);
				Sticker sticker = stickerView.getCurrentSticker();
				if (pendingStickerImageEdit && sticker instanceof ImageSticker) {
					pendingStickerImageEdit = false;
					ImageSticker imageSticker = (ImageSticker) sticker;
					// The old opacity is carried to the new drawable and the bounds reset to its
					// intrinsic size, so the replaced sticker keeps its transparency but takes the
					// new image's shape.
					int alpha = imageSticker.drawable.getAlpha();
					imageSticker.drawable = resource;
					imageSticker.drawable.setAlpha(alpha);
					imageSticker.bounds = new Rect(0, 0, imageSticker.drawable.getIntrinsicWidth(), imageSticker.drawable.getIntrinsicHeight());
					stickerView.postInvalidate();
					if (recordHistory) {
						stickerEventListener.onStickerSelected(sticker);
					}
				} else {
					sticker = new ImageSticker(resource);
					stickerView.addSticker(sticker, 1);
					if (recordHistory) {
						stickerEventListener.onStickerSelected(sticker);
					}
				}
				LoadingIndicator.get(ActivityPhotoEditor.this).hide();
			}
		});
	}

	/**
	 * In editor mode the capture layout is shrunk to the photo's fitted size, so the saved
	 * snapshot holds only the photo; e.g. a 1080 by 1600 zoom area and a 2000 by 1000 bitmap give
	 * ratio 0.54 and a 1080 by 540 capture area.
	 */
	final BitmapListener bitmapSizeListener = new BitmapListener() {
		@Override
		public final void onBitmapReady(Bitmap bitmap) {
			if (photoType == PhotoType.EDITOR - 1 && zoomLayout.getMeasuredWidth() > 0 && zoomLayout.getMeasuredHeight() > 0) {
				float ratio = Math.min((float) zoomLayout.getMeasuredWidth() / (float) bitmap.getWidth(),
						(float) zoomLayout.getMeasuredHeight() / (float) bitmap.getHeight());
				int w = (int) (bitmap.getWidth() * ratio);
				int h = (int) (ratio * bitmap.getHeight());
				captureLayout.getLayoutParams().width = (w);
				captureLayout.getLayoutParams().height = (h);
				captureLayout.requestLayout();
				captureLayout.invalidate();
			}
		}
	};

	/**
	 * Blur transformation applied to photos picked as the collage background.
	 */
	private BlurTransformation imageSizeConfig
		= new BlurTransformation(8, 6);
	/**
	 * Shared target for background photos; it sets the bitmap as the collage background with the
	 * true flag and hides the loading indicator.
	 */
	private final FallbackImageTarget<Bitmap> imageTarget = new FallbackImageTarget<Bitmap>() {
		@Override
		public void onResourceReady(Bitmap resource, Transition loadedFrom) {
			collageGroupView.setBackgroundCollage(resource, true);
			LoadingIndicator.get(ActivityPhotoEditor.this).hide();
		}
	};
}
