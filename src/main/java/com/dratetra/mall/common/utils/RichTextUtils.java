/*
 * Renders HTML into a TextView, loading each image with Glide after the text is shown and setting
 * the text again once an image arrives, so the image appears in place.
 */
package com.dratetra.mall.common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class RichTextUtils {

    // Each <img> starts empty and is filled in, scaled to the text width, when its bitmap arrives.
    public static void showRichHtmlWithImageContent(TextView textView, String html) {
        // fromHtml needs a drawable at once, so an empty LevelListDrawable holder is returned now
        // and receives the bitmap as level 1 later.
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, source -> {
            LevelListDrawable holder = new LevelListDrawable();
            Glide.with(textView.getContext().getApplicationContext()).asBitmap().load(source)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // Scales to the content width, or to the bitmap's own width before
                            // layout; e.g. a 400x300 bitmap in an 800 px wide area becomes
                            // 800x600, and max(…, 1) guards against a zero width.
                            int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                            if (width <= 0) {
                                width = bitmap.getWidth();
                            }
                            int height = bitmap.getHeight() * width / Math.max(bitmap.getWidth(), 1);
                            holder.addLevel(1, 1, new BitmapDrawable(textView.getResources(), bitmap));
                            holder.setLevel(1);
                            holder.setBounds(0, 0, width, height);
                            // Setting the same text again makes the view measure the spans anew,
                            // so the new bounds show.
                            textView.setText(textView.getText());
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
            return holder;
        }, null));
    }
}
