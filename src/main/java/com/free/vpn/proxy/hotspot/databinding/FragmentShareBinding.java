/*
 * Binds the fragment_share layout: a share button, an optional share_flow container, and two
 * sections found by ID, which are themselves bound through FragmentShareStepsBinding and
 * FragmentShareTitleBinding. inflate builds the layout and bind assembles the nested bindings.
 * Unlike the other three bindings, the root is kept as a plain View and never cast.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btnShareNow;

  /**
   * This is the only nullable field. bind stores it without a null check, so callers must test it
   * before using it.
   */
  @Nullable
  public final LinearLayoutCompat shareFlow;

  @NonNull
  public final FragmentShareStepsBinding stepsSection;

  @NonNull
  public final FragmentShareTitleBinding titleSection;

  private FragmentShareBinding(@NonNull View rootView, @NonNull AppCompatTextView btnShareNow,
      @Nullable LinearLayoutCompat shareFlow, @NonNull FragmentShareStepsBinding stepsSection,
      @NonNull FragmentShareTitleBinding titleSection) {
    this.rootView = rootView;
    this.btnShareNow = btnShareNow;
    this.shareFlow = shareFlow;
    this.stepsSection = stepsSection;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_share_now;
      AppCompatTextView btnShareNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShareNow == null) {
        break missingId;
      }

      id = R.id.share_flow;
      // No null check follows, and the next statement overwrites id. A missing share_flow
      // therefore neither throws nor appears in the error message.
      LinearLayoutCompat shareFlow = ViewBindings.findChildViewById(rootView, id);

      id = R.id.steps_section;
      View stepsSection = ViewBindings.findChildViewById(rootView, id);
      if (stepsSection == null) {
        break missingId;
      }
      // The child bind checks its own IDs and throws its own NullPointerException, naming the
      // inner ID, if any of them is missing. The view found for steps_section becomes that
      // binding's root, so it must be a ConstraintLayout.
      FragmentShareStepsBinding binding_stepsSection = FragmentShareStepsBinding.bind(stepsSection);

      id = R.id.title_section;
      View titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }
      // As with steps_section, the view found for title_section becomes the nested binding's root
      // and must be a ConstraintLayout.
      FragmentShareTitleBinding binding_titleSection = FragmentShareTitleBinding.bind(titleSection);

      return new FragmentShareBinding(rootView, btnShareNow, shareFlow, binding_stepsSection,
          binding_titleSection);
    }
    // Reached only when btn_share_now, steps_section or title_section is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
