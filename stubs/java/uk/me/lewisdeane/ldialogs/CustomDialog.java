// Stand-in for the L-Dialogs library's CustomDialog (uk.me.lewisdeane.ldialogs): a dialog built in
// code with a title, a content text (or custom view) and negative/positive buttons. A button calls
// the ClickListener, then dismisses the dialog.
package uk.me.lewisdeane.ldialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the dialog's whole view tree in code: a bold title, a weighted content frame holding the
 * content text, and an end-aligned button row with the optional negative button placed before the
 * positive one. Either button calls the matching ClickListener method, if one is set, and then
 * dismisses the dialog. setCustomView swaps the content text for any view.
 */
public class CustomDialog extends Dialog {

    public interface ClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

    public static class Builder {
        private final Context context;
        private final String title;
        private final String positiveText;
        private String content;
        private String negativeText;

        public Builder(Context context, String title, String positiveText) {
            this.context = context;
            this.title = title;
            this.positiveText = positiveText;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder negativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }

    private static final int TEXT = Color.rgb(0x21, 0x21, 0x21);
    private final FrameLayout contentArea;
    private ClickListener clickListener;

    private CustomDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = b.context;
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);

        TextView title = new TextView(c);
        title.setText(b.title);
        title.setTextColor(TEXT);
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(0, 0, 0, pad);
        root.addView(title);

        contentArea = new FrameLayout(c);
        TextView content = new TextView(c);
        content.setText(b.content);
        content.setTextColor(TEXT);
        content.setTextSize(16);
        contentArea.addView(content);
        root.addView(contentArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        if (b.negativeText != null) {
            buttons.addView(button(c, b.negativeText, false));
        }
        buttons.addView(button(c, b.positiveText, true));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private Button button(Context c, String text, final boolean positive) {
        Button button = new Button(c);
        button.setText(text);
        button.setTextColor(positive ? Color.rgb(0, 0x79, 0x6B) : TEXT);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if (positive) {
                        clickListener.onConfirmClick();
                    } else {
                        clickListener.onCancelClick();
                    }
                }
                dismiss();
            }
        });
        return button;
    }

    /** Replaces the content text with the given view. */
    public void setCustomView(View view) {
        contentArea.removeAllViews();
        contentArea.addView(view);
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }
}
