/*
 * Binds the fragment_settings layout to typed view references. inflate builds the layout and hands
 * its root to bind, which looks up 32 child views by ID in a fixed order and passes them all to
 * the private constructor. The resulting object exposes those views as public final fields and the
 * ConstraintLayout root through getRoot. A binding is only created when every view was found. The
 * first absent ID stops the lookups and ends in a NullPointerException naming that resource.
 */
package com.free.vpn.proxy.hotspot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.vpn.proxy.hotspot.R;

/**
 * Holds no state beyond the view references captured at bind time, so a binding stays tied to one
 * inflated hierarchy and must be rebuilt when that hierarchy is replaced.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that class. getRoot
   * returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adsFreeBg;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one view shows or hides a whole set of related views at once.
   */
  @NonNull
  public final Group adsFreeGroup;

  @NonNull
  public final AppCompatTextView adsFreeTitle;

  @NonNull
  public final SwitchCompat adsFreeToggle;

  @NonNull
  public final RecyclerView appsList;

  @NonNull
  public final Group browserShortcutsGroup;

  @NonNull
  public final SwitchCompat countryChangeToggle;

  @NonNull
  public final View disabledOverlay;

  @NonNull
  public final AppCompatTextView emptyPlaceholder;

  @NonNull
  public final View enabledSectionBg;

  @NonNull
  public final AppCompatTextView enabledTitle;

  @NonNull
  public final AppCompatImageView icHelpLinks;

  @NonNull
  public final AppCompatImageView icHelpPhoneLayoutToggle;

  @NonNull
  public final AppCompatImageView icHelpServers;

  @NonNull
  public final AppCompatImageView icSplitTunelling;

  @NonNull
  public final View linksSectionBg;

  @NonNull
  public final AppCompatTextView linksTitle;

  @NonNull
  public final SwitchCompat linksToggle;

  @NonNull
  public final SwitchCompat oldGptToggle;

  @NonNull
  public final Group oldGptToggleGroup;

  @NonNull
  public final View oldGptToggleSectionBg;

  @NonNull
  public final AppCompatTextView oldGptToggleTitle;

  @NonNull
  public final Group phoneLayoutGroup;

  @NonNull
  public final SwitchCompat phoneLayoutToggle;

  @NonNull
  public final View phoneLayoutToggleSectionBg;

  @NonNull
  public final AppCompatTextView phoneLayoutToggleTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Group serverLocationGroup;

  @NonNull
  public final View serversSectionBg;

  @NonNull
  public final AppCompatTextView serversTitle;

  @NonNull
  public final SwitchCompat spitTunellingToggle;

  @NonNull
  public final Group splitTunGroup;

  /**
   * Private, so bind is the only way to obtain an instance, and its null checks guarantee that
   * every field here is non-null. The arguments must stay in the same order as bind passes them,
   * since they are matched by position.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View adsFreeBg,
      @NonNull Group adsFreeGroup, @NonNull AppCompatTextView adsFreeTitle,
      @NonNull SwitchCompat adsFreeToggle, @NonNull RecyclerView appsList,
      @NonNull Group browserShortcutsGroup, @NonNull SwitchCompat countryChangeToggle,
      @NonNull View disabledOverlay, @NonNull AppCompatTextView emptyPlaceholder,
      @NonNull View enabledSectionBg, @NonNull AppCompatTextView enabledTitle,
      @NonNull AppCompatImageView icHelpLinks, @NonNull AppCompatImageView icHelpPhoneLayoutToggle,
      @NonNull AppCompatImageView icHelpServers, @NonNull AppCompatImageView icSplitTunelling,
      @NonNull View linksSectionBg, @NonNull AppCompatTextView linksTitle,
      @NonNull SwitchCompat linksToggle, @NonNull SwitchCompat oldGptToggle,
      @NonNull Group oldGptToggleGroup, @NonNull View oldGptToggleSectionBg,
      @NonNull AppCompatTextView oldGptToggleTitle, @NonNull Group phoneLayoutGroup,
      @NonNull SwitchCompat phoneLayoutToggle, @NonNull View phoneLayoutToggleSectionBg,
      @NonNull AppCompatTextView phoneLayoutToggleTitle, @NonNull ProgressBar progress,
      @NonNull Group serverLocationGroup, @NonNull View serversSectionBg,
      @NonNull AppCompatTextView serversTitle, @NonNull SwitchCompat spitTunellingToggle,
      @NonNull Group splitTunGroup) {
    this.rootView = rootView;
    this.adsFreeBg = adsFreeBg;
    this.adsFreeGroup = adsFreeGroup;
    this.adsFreeTitle = adsFreeTitle;
    this.adsFreeToggle = adsFreeToggle;
    this.appsList = appsList;
    this.browserShortcutsGroup = browserShortcutsGroup;
    this.countryChangeToggle = countryChangeToggle;
    this.disabledOverlay = disabledOverlay;
    this.emptyPlaceholder = emptyPlaceholder;
    this.enabledSectionBg = enabledSectionBg;
    this.enabledTitle = enabledTitle;
    this.icHelpLinks = icHelpLinks;
    this.icHelpPhoneLayoutToggle = icHelpPhoneLayoutToggle;
    this.icHelpServers = icHelpServers;
    this.icSplitTunelling = icSplitTunelling;
    this.linksSectionBg = linksSectionBg;
    this.linksTitle = linksTitle;
    this.linksToggle = linksToggle;
    this.oldGptToggle = oldGptToggle;
    this.oldGptToggleGroup = oldGptToggleGroup;
    this.oldGptToggleSectionBg = oldGptToggleSectionBg;
    this.oldGptToggleTitle = oldGptToggleTitle;
    this.phoneLayoutGroup = phoneLayoutGroup;
    this.phoneLayoutToggle = phoneLayoutToggle;
    this.phoneLayoutToggleSectionBg = phoneLayoutToggleSectionBg;
    this.phoneLayoutToggleTitle = phoneLayoutToggleTitle;
    this.progress = progress;
    this.serverLocationGroup = serverLocationGroup;
    this.serversSectionBg = serversSectionBg;
    this.serversTitle = serversTitle;
    this.spitTunellingToggle = spitTunellingToggle;
    this.splitTunGroup = splitTunGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps root as the layout's own top view.
    // With attachToRoot true, LayoutInflater.inflate would return the parent instead, and bind
    // would then search the wrong view. parent is still passed so the root receives LayoutParams
    // generated for that container.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation can succeed and bind can still throw, if the inflated layout lacks any of the
    // required IDs.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds the required IDs, including one inflated elsewhere.
   * rootView itself must be a ConstraintLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a plain break. Only
    // a complete pass reaches the return, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If several views are absent, only
      // the first one in this sequence is reported.
      id = R.id.ads_free_bg;
      View adsFreeBg = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeBg == null) {
        break missingId;
      }

      id = R.id.ads_free_group;
      // findChildViewById is generic, so its result is cast to Group at this assignment. A view
      // with this ID but a different class throws ClassCastException rather than reaching the null
      // check.
      Group adsFreeGroup = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeGroup == null) {
        break missingId;
      }

      id = R.id.ads_free_title;
      AppCompatTextView adsFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeTitle == null) {
        break missingId;
      }

      id = R.id.ads_free_toggle;
      SwitchCompat adsFreeToggle = ViewBindings.findChildViewById(rootView, id);
      if (adsFreeToggle == null) {
        break missingId;
      }

      id = R.id.apps_list;
      RecyclerView appsList = ViewBindings.findChildViewById(rootView, id);
      if (appsList == null) {
        break missingId;
      }

      id = R.id.browser_shortcuts_group;
      Group browserShortcutsGroup = ViewBindings.findChildViewById(rootView, id);
      if (browserShortcutsGroup == null) {
        break missingId;
      }

      id = R.id.country_change_toggle;
      SwitchCompat countryChangeToggle = ViewBindings.findChildViewById(rootView, id);
      if (countryChangeToggle == null) {
        break missingId;
      }

      id = R.id.disabled_overlay;
      View disabledOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disabledOverlay == null) {
        break missingId;
      }

      id = R.id.empty_placeholder;
      AppCompatTextView emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.enabled_section_bg;
      View enabledSectionBg = ViewBindings.findChildViewById(rootView, id);
      if (enabledSectionBg == null) {
        break missingId;
      }

      id = R.id.enabled_title;
      AppCompatTextView enabledTitle = ViewBindings.findChildViewById(rootView, id);
      if (enabledTitle == null) {
        break missingId;
      }

      id = R.id.ic_help_links;
      AppCompatImageView icHelpLinks = ViewBindings.findChildViewById(rootView, id);
      if (icHelpLinks == null) {
        break missingId;
      }

      id = R.id.ic_help_phone_layout_toggle;
      AppCompatImageView icHelpPhoneLayoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (icHelpPhoneLayoutToggle == null) {
        break missingId;
      }

      id = R.id.ic_help_servers;
      AppCompatImageView icHelpServers = ViewBindings.findChildViewById(rootView, id);
      if (icHelpServers == null) {
        break missingId;
      }

      id = R.id.ic_split_tunelling;
      AppCompatImageView icSplitTunelling = ViewBindings.findChildViewById(rootView, id);
      if (icSplitTunelling == null) {
        break missingId;
      }

      id = R.id.links_section_bg;
      View linksSectionBg = ViewBindings.findChildViewById(rootView, id);
      if (linksSectionBg == null) {
        break missingId;
      }

      id = R.id.links_title;
      AppCompatTextView linksTitle = ViewBindings.findChildViewById(rootView, id);
      if (linksTitle == null) {
        break missingId;
      }

      id = R.id.links_toggle;
      SwitchCompat linksToggle = ViewBindings.findChildViewById(rootView, id);
      if (linksToggle == null) {
        break missingId;
      }

      id = R.id.old_gpt_toggle;
      SwitchCompat oldGptToggle = ViewBindings.findChildViewById(rootView, id);
      if (oldGptToggle == null) {
        break missingId;
      }

      id = R.id.old_gpt_toggle_group;
      Group oldGptToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (oldGptToggleGroup == null) {
        break missingId;
      }

      id = R.id.old_gpt_toggle_section_bg;
      View oldGptToggleSectionBg = ViewBindings.findChildViewById(rootView, id);
      if (oldGptToggleSectionBg == null) {
        break missingId;
      }

      id = R.id.old_gpt_toggle_title;
      AppCompatTextView oldGptToggleTitle = ViewBindings.findChildViewById(rootView, id);
      if (oldGptToggleTitle == null) {
        break missingId;
      }

      id = R.id.phone_layout_group;
      Group phoneLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayoutGroup == null) {
        break missingId;
      }

      id = R.id.phone_layout_toggle;
      SwitchCompat phoneLayoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayoutToggle == null) {
        break missingId;
      }

      id = R.id.phone_layout_toggle_section_bg;
      View phoneLayoutToggleSectionBg = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayoutToggleSectionBg == null) {
        break missingId;
      }

      id = R.id.phone_layout_toggle_title;
      AppCompatTextView phoneLayoutToggleTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayoutToggleTitle == null) {
        break missingId;
      }

      // This local shares its name with the field it feeds, and is passed positionally like all
      // the others.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.server_location_group;
      Group serverLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (serverLocationGroup == null) {
        break missingId;
      }

      id = R.id.servers_section_bg;
      View serversSectionBg = ViewBindings.findChildViewById(rootView, id);
      if (serversSectionBg == null) {
        break missingId;
      }

      id = R.id.servers_title;
      AppCompatTextView serversTitle = ViewBindings.findChildViewById(rootView, id);
      if (serversTitle == null) {
        break missingId;
      }

      id = R.id.spit_tunelling_toggle;
      SwitchCompat spitTunellingToggle = ViewBindings.findChildViewById(rootView, id);
      if (spitTunellingToggle == null) {
        break missingId;
      }

      // This is the last required lookup. Once it passes, all 32 locals are non-null and the block
      // falls through to the constructor call.
      id = R.id.split_tun_group;
      Group splitTunGroup = ViewBindings.findChildViewById(rootView, id);
      if (splitTunGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout, matching the declared type
      // of the rootView field.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, adsFreeBg, adsFreeGroup,
          adsFreeTitle, adsFreeToggle, appsList, browserShortcutsGroup, countryChangeToggle,
          disabledOverlay, emptyPlaceholder, enabledSectionBg, enabledTitle, icHelpLinks,
          icHelpPhoneLayoutToggle, icHelpServers, icSplitTunelling, linksSectionBg, linksTitle,
          linksToggle, oldGptToggle, oldGptToggleGroup, oldGptToggleSectionBg, oldGptToggleTitle,
          phoneLayoutGroup, phoneLayoutToggle, phoneLayoutToggleSectionBg, phoneLayoutToggleTitle,
          progress, serverLocationGroup, serversSectionBg, serversTitle, spitTunellingToggle,
          splitTunGroup);
    }
    // id still holds the ID of the lookup that failed. For example, if ads_free_title is the first
    // missing view, id equals R.id.ads_free_title and the name resolves to the form
    // package:id/ads_free_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception carrying its resource name, instead of as a
    // null field that would fail later inside fragment code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
