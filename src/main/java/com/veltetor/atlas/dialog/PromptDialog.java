/*
 * A themed alert dialog with a title, a message and one confirm button, set up through chained
 * setters before it is shown. The setters only store values, and onCreate builds the views from
 * them once, so they must be called before the dialog is first created. The type integer picks the
 * accent color, the button drawable and the icon, which tint a rounded header, a triangular strip
 * below it and the button. When animated is set, onStart plays the show animation and dismiss
 * plays the dismiss animation, whose end listener posts the real dismissal; otherwise dismiss
 * closes at once.
 */
package com.veltetor.atlas.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltetor.atlas.R;
import com.veltetor.atlas.dialog.util.DisplayUtils;

public class PromptDialog extends Dialog {
    /**
     * ARGB_8888 keeps an alpha channel, so the parts of the triangle bitmap outside the path stay
     * transparent.
     */
    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    /**
     * Picks the style resources: 1 to 4 select help, wrong, success and warning, while 0 and any
     * other value fall back to the info color and icon.
     */
    private int type;
    private View contentRoot;
    private TextView contentView;
    private TextView positiveButton;
    /**
     * Read by both onStart and dismiss, so it controls the enter and the exit animations together.
     */
    private boolean animated;
    private CharSequence title;
    private CharSequence contentText;
    private CharSequence positiveText;
    private TextView titleView;
    /**
     * Invoked by the positive button; it does not close the dialog, so the listener must call
     * dismiss on the dialog it receives.
     */
    private OnConfirmListener callback;
    private AnimationSet showAnimation;
    private AnimationSet dismissAnimation;

    public PromptDialog(Context context) {
        this(context, 0);
    }

    public PromptDialog(Context context, int theme) {
        super(context, R.style.color_dialog);

        // The animations are loaded here so that dismissAnimation already exists when
        // bindListeners attaches its listener in onCreate.
        bindAnimations();
    }


    /**
     * ColorStateList uses the first state set the view matches, so order matters: pressed plus
     * enabled comes before enabled alone, and the empty set at the end is the default. For
     * example, an enabled button that is not pressed and not focused skips index 0 and index 1 and
     * gets normalColor from index 2.
     */
    private ColorStateList createButtonColors(int normalColor, int pressedColor, int focusedColor, int windowFocusedColor) {
        int[] colors = new int[]{pressedColor, focusedColor, normalColor, focusedColor, windowFocusedColor, normalColor};
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_enabled};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_window_focused};
        states[5] = new int[]{};
        return new ColorStateList(states, colors);
    }

    private Bitmap createLogo(int width, int height) {
        // A size check is needed because Bitmap.createBitmap throws for a zero or negative width
        // or height, so a degenerate size gives null instead.
        if (width > 0 && height > 0) {
            return createTriangle(width, height, getContext().getResources().getColor(getColorRes(type)));
        }
        else{
            return null;
        }
    }

    // Draws a downward-pointing triangle filling the given size
    private Bitmap createTriangle(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, bitmapConfig);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);

        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        // Integer division places the apex at half the width, e.g. width 700 and height 30 give
        // the points (0,0), (700,0) and (350,30).
        path.lineTo(width / 2, height);
        path.close();

        canvas.drawPath(path, paint);

        return bitmap;
    }

    private void bindAnimations() {
        showAnimation = AnimationFactory.getShowAnimation(getContext());
        dismissAnimation = AnimationFactory.getDismissAnimation(getContext());
    }

    private void applyRoundedBackground(View btnGroup) {
        float radius = DisplayUtils.dpToPx(getContext(), 6);
        // RoundRectShape takes x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the bottom corners are rounded here, mirroring the
        // top-rounded header built in buildLayout.
        float radii[] = new float[]{0, 0, 0, 0, radius, radius, radius, radius};

        ShapeDrawable draw = new ShapeDrawable(new RoundRectShape(radii, null, null));
        draw.getPaint().setColor(Color.WHITE);
        draw.getPaint().setStyle(Paint.Style.FILL);
        btnGroup.setBackgroundDrawable(draw);
    }


    private void styleButton(TextView button) {
        // Text uses the type color normally and gray when pressed; createTextColors adds black for
        // the focused states.
        button.setTextColor(createTextColors(getContext().getResources().getColor(getColorRes(type)), getContext().getResources().getColor(R.color.color_dialog_gray)));
        button.setBackgroundDrawable(getContext().getResources().getDrawable(getButtonDrawableRes(type)));
    }

    private int getIconRes(int type) {
        if (type == 0) {
            return R.mipmap.ic_info;
        } else if (type == 0)
        {
            return R.mipmap.ic_info;
        }
        else if (1 == type) {
            return R.mipmap.ic_help;
        }
        else if (2 == type) {
            return R.mipmap.ic_wrong;
        }
        else if (3 == type) {
            return R.mipmap.ic_success;
        }
        else if (4 == type) {
            return R.mipmap.icon_warning;
        }
        else {
            return R.mipmap.ic_info;
        }
    }

    private ColorStateList createTextColors(int normalColor, int pressedColor) {
        return createButtonColors(normalColor, pressedColor, Color.BLACK, Color.BLACK);
    }

    @SuppressLint("ResourceType")
    private void buildLayout() {
        // Inflated without a parent; the window width is then set by adjustWidth.
        View view = View.inflate(getContext(), R.layout.layout_promptdialog, null);
        setContentView(view);
        adjustWidth();
        // The window's content frame, which the show and dismiss animations run on so that the
        // whole dialog body moves.
        contentRoot = getWindow().getDecorView().findViewById(android.R.id.content);



        titleView= (TextView)view.findViewById(R.id.tvTitle);
        contentView= (TextView)view.findViewById(R.id.tvContent);
        positiveButton = (TextView)view.findViewById(R.id.btnPositive);
        // Dialog.findViewById searches the window, which works here because setContentView has
        // already run.
        View btnGroup = findViewById(R.id.llBtnGroup);

        ImageView logoIv = (ImageView)view.findViewById(R.id.logoIv);
        logoIv.setBackgroundResource(getIconRes(type));

        LinearLayout topLayout = (LinearLayout)view.findViewById(R.id.topLayout);
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(getContext(), 10F)));

        // The bitmap uses the same 70% of the screen width that adjustWidth gives the window, so
        // the triangle's apex sits under the header's middle; a 1000 px wide screen gives a 700 px
        // bitmap with the apex at x 350.
        imageView.setImageBitmap(createLogo((int)(DisplayUtils.getScreenSize(getContext()).x * 0.7), DisplayUtils.dpToPx(getContext(), 10F)));
        topLayout.addView(imageView);

        styleButton(positiveButton);
        applyRoundedBackground(btnGroup);

        float radius = DisplayUtils.dpToPx(getContext(), 6);
        // Only the top two corners are rounded, 6 dp each, and the fill uses the type color.
        float radii[] = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};

        ShapeDrawable draw = new ShapeDrawable(new RoundRectShape(radii, null, null));

        draw.getPaint().setStyle(Paint.Style.FILL);
        draw.getPaint().setColor(getContext().getResources().getColor(getColorRes(type)));

        LinearLayout topDrawView = (LinearLayout)findViewById(R.id.llTop);
        topDrawView.setBackgroundDrawable(draw);

        // Filled from the fields stored by the setters; a null value shows as empty text.
        titleView.setText(title);
        contentView.setText(contentText);
        positiveButton.setText(positiveText);
    }

    /**
     * With animated false the dialog simply appears without a transition.
     */
    private void animateIn(boolean animated) {
        if (animated) {
            contentRoot.startAnimation(showAnimation);
        }
    }

    private int getColorRes(int type) {
        if (type == 0) {
            return R.color.color_type_info;
        } else if (type == 0)
        {
            return R.color.color_type_info;
        }
        else if (1 == type) {
            return R.color.color_type_help;
        }
        else if (2 == type) {
            return R.color.color_type_wrong;
        }
        else if (3 == type) {
            return R.color.color_type_success;
        }
        else if (4 == type) {
            return R.color.color_type_warning;
        }
        else {
            return R.color.color_type_info;
        }
    }

    private void adjustWidth() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (DisplayUtils.getScreenSize(getContext()).x * 0.7);
        getWindow().setAttributes(lp);
    }

    /**
     * On the animated path nothing is dismissed here; the listener attached in bindListeners does
     * it when the animation ends.
     */
    private void animateOut(boolean animated) {
        if (animated) {
            contentRoot.startAnimation(dismissAnimation);
        } else {
            // This must call super.dismiss, because this class overrides dismiss and would
            // otherwise loop back into animateOut.
            super.dismiss();
        }
    }

    /**
     * Type 0 returns sel_btn, the same drawable as an unknown type.
     */
    private int getButtonDrawableRes(int type) {
        if (type == 0) {
            return R.drawable.sel_btn;
        } else if (type == 0)
        {
            return R.drawable.sel_btn_info;
        }
        else if (1 == type) {
            return R.drawable.sel_btn_help;
        }
        else if (2 == type) {
            return R.drawable.sel_btn_wrong;
        }
        else if (3 == type) {
            return R.drawable.sel_btn_success;
        }
        else if (4 == type) {
            return R.drawable.sel_btn_warning;
        }
        else {
            return R.drawable.sel_btn;
        }
    }

    private void attachDismissListener() {
        dismissAnimation.setAnimationListener(new DismissAnimationListener());
    }


    private void bindListeners() {
        positiveButton.setOnClickListener(new PositiveClickListener());

        attachDismissListener();
    }

    /**
     * Lets the inner runnable reach Dialog.dismiss directly, bypassing the override that would
     * start the dismiss animation again.
     */
    private void dismissNow() {
        super.dismiss();
    }

    public PromptDialog setType(int type) {
        this.type = type;
        return this;
    }

    public PromptDialog setCallback(OnConfirmListener callback) {
        this.callback = callback;
        return this;
    }

    public PromptDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Replaces any callback passed earlier to setCallback.
     */
    public PromptDialog setPositiveButton(CharSequence text, OnConfirmListener callback) {
        positiveText = text;
        return setCallback(callback);
    }

    public PromptDialog setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public PromptDialog setContent(CharSequence text) {
        contentText = text;
        return this;
    }

    @Override
    public void dismiss() {
        // Dialog.cancel also calls dismiss, so a back-press cancel goes through the same animation
        // path.
        animateOut(animated);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLayout();
        // Must follow buildLayout, which assigns positiveButton.
        bindListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so each show replays the enter animation.
        animateIn(animated);
    }

    class PositiveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (callback != null)
                callback.onConfirm(PromptDialog.this);
        }
    }

    public interface OnConfirmListener {
        void onConfirm(PromptDialog dialog);
    }

    class DismissAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {
            // Posting defers the actual dismissal until after this animation callback has
            // returned, instead of removing the window from inside it.
            contentRoot.post(new DismissRunnable());
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        class DismissRunnable implements Runnable {
            @Override
            public void run() {
                dismissNow();
            }
        }
    }

}
