/*
 * Custom text view that cuts its text to a set number of lines and ends it with an ellipsis and a
 * grey, tappable label. setShowingLine caps the visible lines and registers a one-shot layout
 * listener. On the next layout pass, that listener trims the text of the first lines, appends the
 * ellipsis and label, then calls the span step that colors the tail and makes it clickable. The
 * label and the line count are fields read at layout time.
 */
package telvoto.purplebureau_hr_system_android_frontend.Components.UI;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class SeeMoreTextView extends AppCompatTextView {
    private String mainText;
    private int showingLine = 1;
    private String showMore = "Show more";
    private String dotdot = "...";
    /**
     * Extra characters removed on top of the ellipsis and label lengths when the text is
     * shortened.
     */
    private int MAGIC_NUMBER = 5;
    private static final String TAG = SeeMoreTextView.class.getName();

    private int showMoreTextColor = Color.parseColor("#8A8A8A");
    /**
     * Once true, later layout passes no longer overwrite mainText.
     */
    private boolean isAlreadySet;

    public SeeMoreTextView(Context context) {
        super(context);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Captures the text set from XML once inflation has finished.
        this.mainText = this.getText().toString();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    private void addShowMore() {
        // The addOnGlobalLayoutListener() is a listener that listens for layout changes.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // mainText is captured only on the first pass, so a later call to setShowingLine
                // does not replace it with text that was already shortened.
                final String text = getText().toString();
                if (!isAlreadySet) {
                    mainText = getText().toString();
                    isAlreadySet = true;
                }
                // Trims only when the layout holds more lines than requested; otherwise it logs
                // and removes the listener, leaving the text unchanged.
                if (showingLine < getLineCount()) {
                    // The algorithm picks the first showingLine number of lines
                    // and text length of these lines are set to textPlusShowMoreText
                    String textPlusShowMoreText = "";
                    int mStartPos = 0;
                    int mEndPos;
                    // Joins the first showingLine lines using each line's end offset from the
                    // layout, e.g. line ends 30 and 58 for two lines give the first 58 characters.
                    for (int i = 0; i < showingLine; i++) {
                        mEndPos = getLayout().getLineEnd(i);
                        textPlusShowMoreText += text.substring(mStartPos, mEndPos);
                        mStartPos = mEndPos;
                    }

                    Log.e("zzshowingText.length()",""+textPlusShowMoreText.length());
                    Log.e("zzshowingText",""+textPlusShowMoreText);
                    Log.e("zzdotdot.length()",""+dotdot.length());
                    Log.e("zzdotdot",""+dotdot);
                    Log.e("zzshowMore.length()",""+showMore.length());
                    Log.e("zzshowMore",""+showMore);
                    Log.e("zzMAGIC_NUMBER",""+MAGIC_NUMBER);
                    // The following if-else is responsible for set the value of
                    // textPlusShowMoreText depending on size of showMore string and mainText.
                    if (textPlusShowMoreText.length() - (dotdot.length() + showMore.length() + MAGIC_NUMBER) > 1) {
                        textPlusShowMoreText = textPlusShowMoreText.substring(0, textPlusShowMoreText.length() - (dotdot.length() + showMore.length() + MAGIC_NUMBER));    }
                    Log.d(TAG, "Text: " + textPlusShowMoreText);
                    Log.d(TAG, "Text: " + text);
                     textPlusShowMoreText = textPlusShowMoreText + dotdot + showMore;

                    // setText schedules another layout, but the listener is removed in this same
                    // callback, so the text is not trimmed twice.
                    setText(textPlusShowMoreText);
                    setShowMoreColoringAndClickable();
                    // This listener should be removed since it has completed its job!
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    try {
                        throw new Exception("Line Number cannot be exceed total line count");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Error: " + e.getMessage());
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    /**
     * Wraps the current text in a spannable and styles its last ellipsis-plus-label characters, so
     * it relies on the text ending in dotdot + showMore as addShowMore arranges.
     */
    private void setShowMoreColoringAndClickable() {
        SpannableString ss = new SpannableString(this.getText());
        Log.d(TAG, "Text: " + this.getText());

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // With the defaults the span starts at length minus 12, e.g. characters 41 to 53 of a
        // 53-character text.
        ss.setSpan(clickableSpan, this.getText().length() - (dotdot.length() + showMore.length()), this.getText().length(), 0);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(showMoreTextColor);

        ss.setSpan(foregroundColorSpan, this.getText().length() - (dotdot.length() + showMore.length()), this.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps would not reach the clickable span.
        this.setMovementMethod(LinkMovementMethod.getInstance());

        this.setText(ss, TextView.BufferType.SPANNABLE);
    }

    /**
     * Zero changes nothing and only prints a stack trace; any other value caps maxLines and
     * schedules the trimming pass.
     */
    public void setShowingLine(int showingLine) {
        if (showingLine != 0) {
            this.showingLine = showingLine;
            this.setMaxLines(showingLine);
            this.addShowMore();
        } else {
            try {
                throw new Exception("Line Number cannot be 0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Affects only text trimmed after this call, because the label is read during the layout pass
     * and again when the spans are placed.
     */
    public void addShowMoreText(String showMore){
        this.showMore = showMore;
    }

}
