/*
 * Shows the subclass's own view inside an AlertDialog, between an optional title and a horizontal
 * bar of three button slots. showDialog creates the dialog first, then builds the title, the
 * button bar and a vertical wrapper holding this view, installs that wrapper, styles the window
 * and shows it. Subclasses adjust it by overriding getDialogTitle, getInsetMargin and onDismiss;
 * the view registers itself as the dismiss listener. The created dialog is stored in the dialog
 * field only after it is shown, so getDialog returns null until the first showDialog call. A view
 * can have only one parent, so a second showDialog on an instance that is still inside its earlier
 * wrapper makes addView throw IllegalStateException.
 */
package app.ui.dialog2;

import app.ui.toast.util.device.CommonUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ButtonDialogView extends FrameLayout implements DialogInterface.OnDismissListener
{
	public ButtonDialogView(Context context)
	{
		super(context);
	}

	/**
	 * Holds the most recent dialog from showDialog. It is public, so other code can also replace
	 * it.
	 */
	public AlertDialog dialog;

	public AlertDialog getDialog()
	{
		return dialog;
	}

	public AlertDialog showDialog()
	{
		Context context = getContext();
		// The override has to be applied before the wrapper's resources or theme are first used,
		// so it comes before the wrapper is handed to the Builder.
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, android.R.style.Theme_Material_NoActionBar_Fullscreen);
		contextThemeWrapper.applyOverrideConfiguration(new Configuration());
		AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper)
			.setOnDismissListener(this);

		// The dialog is created before any content is built so that the button listeners can
		// capture it.
		AlertDialog dialog = builder.create();

		// Child views are built with the view's own context, not with the themed wrapper above.
		Context c = getContext();
		String dialogTitle = getDialogTitle();

		LinearLayout overallLinearLayout;
		{
			TextView titleTextView;
			{
				TextView textView = new TextView(c);
				textView.setText(dialogTitle);
				textView.setTextColor(Color.BLACK);
				textView.setBackgroundColor(Color.TRANSPARENT);
				textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				// py is used for the left and right padding: 15dp on the left, top and right, and
				// 8dp at the bottom.
				int py = CommonUtils.dipToPx(c, 15);
				textView.setPadding(py,
					CommonUtils.dipToPx(c, 15),
					py,
					CommonUtils.dipToPx(c, 8)
				);

				// The unit is dip rather than sp, so the 18dp title does not follow the user's
				// font scale.
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17 + 1);

				// A null or empty title makes the TextView GONE, so it takes no space, its padding
				// included.
				if (TextUtils.isEmpty(dialogTitle))
					textView.setVisibility(GONE);

				titleTextView = textView;
			}

			LinearLayout buttonBarLinearLayout;
			{
				LinearLayout linearLayout = new LinearLayout(c);
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);

				// Only neutralGroup has a weight (1 of 1). It takes all leftover width, which
				// pushes the other two button groups to the right end.
				linearLayout.setWeightSum(1);

				TextView neutralButton;
				{
					neutralButton = new TextView(c);
					neutralButton.setTextColor(0xFF009688);
					neutralButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 + 1);

					// A 3dp corner radius. If dipToPx yields 0 or less, plain ColorDrawables are
					// used instead of rounded GradientDrawables.
					final int radius = CommonUtils.dipToPx(c, 3);

					StateListDrawable stateListDrawable = new StateListDrawable();

					int[] statePressed = {android.R.attr.state_pressed};
					final Drawable pressFeedbackDrawable = radius <= 0 ? new ColorDrawable(0xFFE5E5E5) : new GradientDrawable() {{
						this.setCornerRadius(radius);
						this.setColor(0xFFE5E5E5);
					}};
					// StateListDrawable uses the first entry that matches. The pressed entry must
					// come first, because the empty state set added after it matches every state.
					stateListDrawable.addState(statePressed, pressFeedbackDrawable);

					int[] stateNormal = {};

					final Drawable normalFeedbackDrawable = radius <= 0 ? new ColorDrawable(Color.TRANSPARENT) : new GradientDrawable() {{
						this.setCornerRadius(radius);
						this.setColor(Color.TRANSPARENT);
					}};

					stateListDrawable.addState(stateNormal, normalFeedbackDrawable);

					neutralButton.setBackground(stateListDrawable);

					// A 45dp minimum width keeps short labels from giving tiny touch targets.
					neutralButton.setMinWidth(CommonUtils.dipToPx(c, 45));
					neutralButton.setGravity(Gravity.CENTER);

					int px = CommonUtils.dipToPx(c, 6);
					int py = CommonUtils.dipToPx(c, 10);
					neutralButton.setPadding(px,
						py,
						px,
						py
					);

					// text is null, so TextUtils.isEmpty is true. The button is made GONE and no
					// click listener is attached.
					CharSequence text = null;

					if (TextUtils.isEmpty(text))
					{
						neutralButton.setVisibility(GONE);
					}
					else
					{
						neutralButton.setText(text);
						// The listener gets this view and the dialog created before the content
						// was built.
						neutralButton.setOnClickListener(new NeutralButtonListener(this, dialog));
					}
				}

				// Each button sits in its own LinearLayout, so the group's gravity places the
				// button inside whatever width the bar gives that group.
				LinearLayout neutralGroup;
				{
					neutralGroup = new LinearLayout(c);
					neutralGroup.addView(neutralButton, new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT
					));
					neutralGroup.setGravity(Gravity.LEFT);
				}

				TextView positiveButton;
				{
					positiveButton = new TextView(c);
					positiveButton.setTextColor(0xFF009688);
					positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 + 1);

					final int radius = CommonUtils.dipToPx(c, 3);

					StateListDrawable stateListDrawable = new StateListDrawable();

					int[] statePressed = {android.R.attr.state_pressed};
					final Drawable pressFeedbackDrawable = radius <= 0 ? new ColorDrawable(0xFFE5E5E5) : new GradientDrawable() {{
						this.setCornerRadius(radius);
						this.setColor(0xFFE5E5E5);
					}};
					stateListDrawable.addState(statePressed, pressFeedbackDrawable);

					int[] stateNormal = {};

					final Drawable normalFeedbackDrawable = radius <= 0 ? new ColorDrawable(Color.TRANSPARENT) : new GradientDrawable() {{
						this.setCornerRadius(radius);
						this.setColor(Color.TRANSPARENT);
					}};

					stateListDrawable.addState(stateNormal, normalFeedbackDrawable);

					positiveButton.setBackground(stateListDrawable);

					positiveButton.setMinWidth(CommonUtils.dipToPx(c, 45));
					positiveButton.setGravity(Gravity.CENTER);

					int px = CommonUtils.dipToPx(c, 6);
					int py = CommonUtils.dipToPx(c, 10);
					positiveButton.setPadding(px,
						py,
						px,
						py
					);

					CharSequence text = null;

					if (TextUtils.isEmpty(text))
					{
						positiveButton.setVisibility(GONE);
					}
					else
					{
						positiveButton.setText(text);
						// Same pattern as the neutral button: text is null, so this button is
						// hidden and gets no listener.
						positiveButton.setOnClickListener(new PositiveButtonListener(this, dialog));
					}
				}

				LinearLayout positiveGroup;
				{
					positiveGroup = new LinearLayout(c);
					positiveGroup.addView(positiveButton, new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT
					));
					positiveGroup.setGravity(Gravity.RIGHT);
				}

				TextView negativeButton;
				{
					negativeButton = new TextView(c);
					negativeButton.setTextColor(0xFF009688);
					negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 + 1);

					final int radius = CommonUtils.dipToPx(c, 3);

					StateListDrawable stateListDrawable = new StateListDrawable();

					int[] statePressed = {android.R.attr.state_pressed};
					final Drawable pressFeedbackDrawable = radius <= 0 ? new ColorDrawable(0xFFE5E5E5) : new GradientDrawable() {{
						this.setCornerRadius(radius);
						this.setColor(0xFFE5E5E5);
					}};
					stateListDrawable.addState(statePressed, pressFeedbackDrawable);

					int[] stateNormal = {};

					final Drawable normalFeedbackDrawable = radius <= 0 ? new ColorDrawable(Color.TRANSPARENT) : new GradientDrawable() {{
						this.setCornerRadius(radius);
						this.setColor(Color.TRANSPARENT);
					}};

					stateListDrawable.addState(stateNormal, normalFeedbackDrawable);

					negativeButton.setBackground(stateListDrawable);

					negativeButton.setMinWidth(CommonUtils.dipToPx(c, 45));
					negativeButton.setGravity(Gravity.CENTER);

					int px = CommonUtils.dipToPx(c, 6);
					int py = CommonUtils.dipToPx(c, 10);
					negativeButton.setPadding(px,
						py,
						px,
						py
					);

					CharSequence text = null;

					if (TextUtils.isEmpty(text))
					{
						negativeButton.setVisibility(GONE);
					}
					else
					{
						negativeButton.setText(text);
						// Same null-text path as above: the button stays GONE and no listener is
						// attached.
						negativeButton.setOnClickListener(new NegativeButtonListener(this, dialog));
					}
				}

				LinearLayout negativeGroup;
				{
					negativeGroup = new LinearLayout(c);
					negativeGroup.addView(negativeButton, new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT
					));
					negativeGroup.setGravity(Gravity.RIGHT);
				}

				// m is a 20dp margin. The neutral group gets it on both sides, and each of the
				// other groups gets it on its right.
				int m = CommonUtils.dipToPx(c, 20);

				linearLayout.addView(neutralGroup, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					1
				) {
					{
						this.leftMargin = m;
						this.rightMargin = m;
					}
				});

				// Children are added in the order neutral, positive, negative, so the negative
				// group ends up at the far right.
				linearLayout.addView(positiveGroup, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				) {
					{
						this.rightMargin = m;
					}
				});

				linearLayout.addView(negativeGroup, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				) {
					{
						this.rightMargin = m;
					}
				});

				// Every operand tests null, which isEmpty treats as empty. The flag is therefore
				// false and the bar gets no 10dp top and 15dp bottom padding.
				boolean anyEventTextSet = (!TextUtils.isEmpty(null)) || (!TextUtils.isEmpty(null)) || (!TextUtils.isEmpty(null));
				if (anyEventTextSet)
				{
					linearLayout.setPadding(0
						, CommonUtils.dipToPx(c, 10)
						, 0
						, CommonUtils.dipToPx(c, 15)
					);
				}

				buttonBarLinearLayout = linearLayout;
			}

			LinearLayout linearLayout;
			{
				linearLayout = new LinearLayout(c);
				linearLayout.setOrientation(LinearLayout.VERTICAL);

				// In this vertical layout, only this view has a weight (1 out of 1), so any
				// leftover height goes to it and not to the title or the button bar.
				linearLayout.setWeightSum(1);
				linearLayout.setBackgroundColor(Color.TRANSPARENT);
				linearLayout.addView(titleTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				linearLayout.addView(this, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
				linearLayout.addView(buttonBarLinearLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				linearLayout.setElevation(CommonUtils.dipToPx(c, 2));

				overallLinearLayout = linearLayout;
			}
		}

		// The content must be set before show so that the dialog lays it out on its first display.
		dialog.setView(overallLinearLayout);

		// The window is available once create has run.
		Window window = dialog.getWindow();
		// Keeps the soft keyboard hidden when the dialog opens, even if this view holds an
		// editable field.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		GradientDrawable contentViewDrawable = new GradientDrawable();
		contentViewDrawable.setCornerRadius(CommonUtils.dipToPx(getContext(), 10));
		contentViewDrawable.setColor(0xFFF5F5F5);
		int insetMargin = getInsetMargin();
		// The 10dp rounded light-grey panel is inset only on the left and right by getInsetMargin.
		// With the default 4dp, the panel sits 4dp in from each side of the window.
		InsetDrawable insetDrawable = new InsetDrawable(contentViewDrawable, insetMargin, 0, insetMargin, 0);
		window.setBackgroundDrawable(insetDrawable);

		dialog.show();

		// Set after show, so any code that runs during show still sees the previous value (null on
		// the first call).
		this.dialog = dialog;
		return dialog;
	}

	/**
	 * The default null hides the title. Subclasses return non-empty text to show one.
	 */
	public String getDialogTitle()
	{
		return null;
	}

	/**
	 * Returns pixels, not dp. The value is applied to the left and right of the window background
	 * only.
	 */
	public int getInsetMargin()
	{
		return CommonUtils.dipToPx(getContext(), 4);
	}

	/**
	 * Called for every dismissal of the dialog built here, including dismiss calls from the button
	 * listeners. The default does nothing.
	 */
	@Override
	public void onDismiss(DialogInterface dialog)
	{
	}
}
