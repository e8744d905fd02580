/*
 * One class serves three listener roles: task completion, option change and popup-menu click. The
 * int kind picks the branch inside onComplete and onChange. The untyped target and argument fields
 * are cast per branch, so each constructor call must pair a kind with objects of the types that
 * branch expects, or the callback fails with ClassCastException. onMenuItemClick ignores kind,
 * dispatches on the clicked item's ID and always treats target as a DescriptorHolder.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.util.Collections;
import java.util.List;

import zendesk.classic.messaging.ui.ResponseOptionsView;
import zendesk.classic.messaging.ui.StackedResponseOptionsView;

public final class MultiActionListener implements PopupMenu.OnMenuItemClickListener, ChangeListener, OnCompleteListener {
    @Override
    public void onComplete(final Task task) {
        // Kind 0 drops a finished TaskCompletionSource from a TaskTracker, kind 1 opens an
        // identity-provider sign-in link, and any other kind forwards to RecaptchaActivity.
        switch (kind) {
            case 0:
                TaskTracker this_ = (TaskTracker) target;
                TaskCompletionSource tcs = (TaskCompletionSource) argument;
                // The removal runs while holding the tracker's f monitor, so it is serialized with
                // other code that locks f.
                synchronized (this_.f) {
                    this_.e.remove(tcs);
                }
                break;
            case 1: {
                Intent customTabsIntent = new Intent("android.intent.action.VIEW");
                GenericIdpActivity activity = (GenericIdpActivity) target;
                // The probe VIEW intent carries no data. A null result means no activity handles
                // VIEW at all, so sign-in goes back through zze with a null second argument.
                ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(customTabsIntent, 0);
                String appName = (String) argument;
                if (resolveInfo == null) {
                    Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                    activity.zze(appName, null);
                } else {
                    final List<ResolveInfo> customTabsServices = activity.getPackageManager()
                            .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
                    // Without a Custom Tabs service the link opens in a plain browser.
                    // task.getResult() must be a Uri here, and the application-ID extra lets the
                    // browser reuse one window for this app.
                    if (customTabsServices == null
                            || customTabsServices.isEmpty()) {  // if cannot get custom tabs service
                        Intent intent = new Intent("android.intent.action.VIEW",
                                (Uri) task.getResult());
                        intent.putExtra("com.android.browser.application_id", appName);
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } else {
                        CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
                        intent.launchUrl(activity, (Uri) task.getResult());
                    }
                }
            }
            break;
            default:
                RecaptchaActivity recaptchaActivity = (RecaptchaActivity) target;
                recaptchaActivity.zzh((String) argument, task);
                break;
        }
    }

    @Override
    public void onChange(NameValuePair nameValuePair) {
        switch (kind) {
            case 1: {
                OptionsViewHolder holder = (OptionsViewHolder) target;
                ResponseOptionsView this_ = (ResponseOptionsView) argument;
                // Replacing the list with only the chosen option collapses the view to that single
                // answer.
                this_.a.submitList(Collections.singletonList(nameValuePair));
                holder.listener.onOptionSelected(nameValuePair);
                break;
            }
            default:
                OptionsViewHolder holder = (OptionsViewHolder) target;
                StackedResponseOptionsView this_ = (StackedResponseOptionsView) argument;
                OptionsAdapter viewAdapter = this_.a;
                // Only the first row equal to the selection is redrawn. With no match no row
                // changes, but the listener still fires.
                viewAdapter.selectedOption = nameValuePair;
                for (int i = 0; i < viewAdapter.getItemCount(); i++) {
                    NameValuePair item = (NameValuePair) viewAdapter.getItem(i);
                    if (item.equals(nameValuePair)) {
                        viewAdapter.notifyItemChanged(i);
                        break;
                    }
                }

                holder.listener.onOptionSelected(nameValuePair);
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Clicks with an unmatched ID return false, so the click counts as not handled.
        if (item.getItemId() == 2131428909) {
            ((DescriptorHolder) target).onItemSelected();
            return true;
        } else if (item.getItemId() == 2131428908) {
            DescriptorHolder holder = (DescriptorHolder) target;
            EventBus bus = (EventBus) holder.primary;
            DelegateHolder dateRelated = (DelegateHolder) holder.extra;
            DatedItem material = (DatedItem) holder.secondary;
            // holder.primary, extra and secondary are cast to EventBus, DelegateHolder and
            // DatedItem. The posted event carries the item and a date built from the delegate.
            bus.onEvent(new ItemClickEvent(material, TextFormatter.newDate(dateRelated.delegate)));
            return true;
        } else if (item.getItemId() == 2131428918) {
            DescriptorHolder holder = (DescriptorHolder) target;
            EventBus bus = (EventBus) holder.primary;
            DelegateHolder dateRelated = (DelegateHolder) holder.extra;
            bus.onEvent(new ActionEvent(TextFormatter.newDate(dateRelated.delegate)));
            return true;
        }
        return false;
    }

    public MultiActionListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind to 0 and stores a DescriptorHolder as target, the type onMenuItemClick expects.
     */
    public MultiActionListener(DescriptorHolder onEvent, String appName) {
        this.kind = 0;
        this.target = onEvent;
        this.argument = appName;
    }

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The holder becomes target and the frame layout becomes argument, which onChange casts to the
     * options view for the kind.
     */
    public MultiActionListener(FrameLayout frameLayout, OptionsViewHolder holder, int kind) {
        this.kind = kind;
        this.argument = frameLayout;
        this.target = holder;
    }
}
