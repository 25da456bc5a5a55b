/*
 * Binds the activity_notice layout: a LinearLayout root, a back ImageView, a title container, a
 * title TextView and five SwitchCompat toggles. The inflate overloads build the view tree and pass
 * its root to bind. bind confirms that each child exists before constructing the object, and
 * throws with the missing id's name otherwise.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;

public final class ActivityNoticeBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, since bind casts to that type unconditionally.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Here the ll_title id is bound as a BiscuitLinearLayout, whereas the message center and message
   * info bindings type the same id as LinearLayout, so code shared between those screens cannot
   * treat this field the same way.
   */
  @NonNull
  public final BiscuitLinearLayout llTitle;

  /**
   * This field and the four other switch fields are SwitchCompat from androidx appcompat, not the
   * framework Switch class.
   */
  @NonNull
  public final SwitchCompat switchAlarmsound;

  @NonNull
  public final SwitchCompat switchMsg;

  @NonNull
  public final SwitchCompat switchNews;

  @NonNull
  public final SwitchCompat switchPublic;

  @NonNull
  public final SwitchCompat switchVoice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind after every argument has been null-checked.
   */
  private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull BiscuitLinearLayout llTitle, @NonNull SwitchCompat switchAlarmsound,
      @NonNull SwitchCompat switchMsg, @NonNull SwitchCompat switchNews,
      @NonNull SwitchCompat switchPublic, @NonNull SwitchCompat switchVoice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.switchAlarmsound = switchAlarmsound;
    this.switchMsg = switchMsg;
    this.switchNews = switchNews;
    this.switchPublic = switchPublic;
    this.switchVoice = switchVoice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent; that root is what bind
    // searches.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. For example, if
      // iv_back and ll_title are found but switch_alarmsound is missing, the block is left with
      // that id and the later switches are never looked up.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      BiscuitLinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.switch_alarmsound;
      SwitchCompat switchAlarmsound = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarmsound == null) {
        break missingId;
      }

      id = R.id.switch_msg;
      SwitchCompat switchMsg = ViewBindings.findChildViewById(rootView, id);
      if (switchMsg == null) {
        break missingId;
      }

      id = R.id.switch_news;
      SwitchCompat switchNews = ViewBindings.findChildViewById(rootView, id);
      if (switchNews == null) {
        break missingId;
      }

      id = R.id.switch_public;
      SwitchCompat switchPublic = ViewBindings.findChildViewById(rootView, id);
      if (switchPublic == null) {
        break missingId;
      }

      id = R.id.switch_voice;
      SwitchCompat switchVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchVoice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight children were found non-null.
      return new ActivityNoticeBinding((LinearLayout) rootView, ivBack, llTitle, switchAlarmsound,
          switchMsg, switchNews, switchPublic, switchVoice, tvTitle);
    }
    // Resolves the id where the search stopped to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
