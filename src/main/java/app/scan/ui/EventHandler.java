/*
 * Dispatches a two-argument callback by the action code fixed at construction: code 0 handles a
 * tapped item on the PDF import screen, code 1 a tapped item on the settings screen, and any other
 * code updates the split preview's buttons from two counts. The target is cast to the screen type
 * its action expects, so code and target must be paired by the caller or the cast throws
 * ClassCastException. For item taps, the first argument is a FileItem whose type ordinal picks the
 * branch, and the second is an Integer. Both tap branches toggle night mode the same way: flip a
 * stored flag, copy it onto the list item of type NIGHT_MODE, then apply a mode through
 * ThemeDelegate.
 */
package app.scan.ui;

import android.content.Intent;
import android.net.Uri;


import analytics.Analytics;

import app.base2.BaseDialogFragment;

import com.pelvivik.scanner.core.PDFApplication;
import com.pelvivik.scanner.ui.feedback.FeedbackPageActivity;
import com.pelvivik.scanner.ui.settings.AppSettingsPageActivity;
import com.pelvivik.scanner.ui.split.preview.SplitPreviewPageActivity;

import config.ConfigStore;

import app.ui.binding.SplitPreviewBinding;

import app.dialogs.RatingFragment;
import app.dialogs.SelectLanguageFragment;

import kotlin.jvm.functions.Function2;

import app.files.FileItem;
import app.files.FileType;

import java.util.Iterator;
import java.util.List;

import app.requestdb.ConfigKey;

import kotlin.Unit;

import launchers.RecycleBinLauncher;

import app.pdf.files.KeyValueStore;

import kotlin.reflect.KProperty;

import settingsmodel.LanguageChangeListener;
import app.settings.SettingsState;

import strings.StringDecoder;

import support.ActivityNav;

import text.StringUtil;

import theme.ThemeDelegate;

public final class EventHandler implements Function2 {
  /**
   * Selects the branch in invoke; 0 and 1 are the item-tap handlers and every other value goes to
   * the split preview branch.
   */
  public final int action;
  /**
   * The screen the chosen branch acts on; invoke casts it without checking, so its runtime type
   * must match the action.
   */
  public final Object target;

  public EventHandler(Object obj, int i) {
    this.action = i;
    this.target = obj;
  }

  /**
   * Every path returns Unit.INSTANCE, so callers rely only on the side effects.
   */
  @Override
  public final Object invoke(Object p0, Object p1) {
    Unit unit = Unit.INSTANCE;
    Object obj = this.target;
    switch (this.action) {
      case 0:
        PdfImportFragment this$0 = (PdfImportFragment) obj;
        FileItem fileItem = (FileItem) p0;
        int intValue = ((Integer) p1).intValue();
        KProperty[] kPropertyArr = PdfImportFragment.delegatedProperties;
        // Branches on the enum ordinal, not the constant, so the numbers 3, 6 and 7 depend on
        // FileType's declaration order and reordering the enum reroutes taps.
        int i = fileItem.type.ordinal();
        if (i != 3) {
          if (i != 6) {
            if (i == 7) {
              String e = StringDecoder.decode("");
              // Only this event is logged conditionally, when its decoded name is not blank; the
              // other log calls in this method run unconditionally.
              if (!StringUtil.isBlank(e)) {
                Analytics.logEvent(e, null, null, 14);
              }
              RecycleBinLauncher.open(true, this$0.requireActivity());
            }
          } else {
            // Ordinal 6 opens the app settings screen from the fragment's activity.
            this$0.startActivity(
                new Intent(
                    this$0.requireActivity(),
                    com.pelvivik.scanner.ui.settings.AppSettingsPageActivity.class));
          }
        } else {
          this$0.getImportViewModel();
          Analytics.logEvent(StringDecoder.decode(""), null, null, 14);
          KeyValueStore keyValueStore = new KeyValueStore(StringDecoder.decode(""), Boolean.FALSE);
          // Reads the flag, negates it and writes it back, so each tap flips the stored value;
          // isChecked is read again afterwards so the item and theme follow the value just stored.
          boolean z2 = !PdfImportFragment.isChecked(keyValueStore);
          KProperty kProperty = PdfImportFragment.delegatedProperties[0];
          keyValueStore.putAny(Boolean.valueOf(z2));
          ImportViewModel importViewModel = this$0.getImportViewModel();
          boolean isChecked = PdfImportFragment.isChecked(keyValueStore);
          // Finds the first pending item of type NIGHT_MODE; fileItem is reused as the loop
          // variable and ends null when there is none, and then only the theme changes.
          Iterator it = ((List) importViewModel.pendingFiles.getValue()).iterator();
          while (true) {
            if (!it.hasNext()) {
              fileItem = null;
              break;
            }
            fileItem = (FileItem) it.next();
            if (fileItem.type == FileType.NIGHT_MODE) {
              break;
            }
          }
          FileItem fileItem2 = fileItem;
          if (fileItem2 != null) {
            fileItem2.selected = isChecked;
          }
          PDFApplication.isDebugMode = true;
          // Each outcome applies a mode and returns at once, so nothing after the toggle runs.
          if (PdfImportFragment.isChecked(keyValueStore)) {
            ThemeDelegate.setNightMode(2);
            return unit;
          }
          ThemeDelegate.setNightMode(1);
          return unit;
        }
        // Ordinals other than 3, 6 and 7 fall through to here and do nothing.
        return unit;
      case 1:
        final AppSettingsPageActivity this$02 = (AppSettingsPageActivity) obj;
        FileItem fileItem3 = (FileItem) p0;
        int intValue2 = ((Integer) p1).intValue();
        KProperty[] kPropertyArr2 = AppSettingsPageActivity.properties;
        // lazyOf wraps the already fetched view model in an initialized Lazy, so every getValue
        // below returns that same instance.
        kotlin.Lazy viewModel$delegate = kotlin.LazyKt.lazyOf(this$02.getViewModel());
        int i2 = fileItem3.type.ordinal();
        // Ordinals 0 and 1 both open a link in the else branch; 2 to 5 go through the chain below,
        // and any other ordinal returns without action.
        if (i2 != 0 && i2 != 1) {
          // Holds whichever dialog ordinal 2 or 4 creates, so a single showDialog call below
          // serves both.
          BaseDialogFragment selectLanguageFragment;
          if (i2 != 2) {
            if (i2 == 3) {
              SettingsState settingsState = (SettingsState) viewModel$delegate.getValue();
              Analytics.logEvent(StringDecoder.decode(""), null, null, 14);
              KeyValueStore keyValueStore2 = new KeyValueStore(StringDecoder.decode(""), Boolean.FALSE);
              boolean z3 = !AppSettingsPageActivity.isSelected(keyValueStore2);
              KProperty kProperty2 = AppSettingsPageActivity.properties[0];
              keyValueStore2.putAny(Boolean.valueOf(z3));
              SettingsState settingsState2 = (SettingsState) viewModel$delegate.getValue();
              boolean isSelected = AppSettingsPageActivity.isSelected(keyValueStore2);
              // Same lookup as in the import branch: the first settings item of type NIGHT_MODE
              // receives the new flag, or none does if the list has no such item.
              Iterator it2 = ((List) settingsState2.items.getValue()).iterator();
              while (true) {
                if (!it2.hasNext()) {
                  fileItem3 = null;
                  break;
                }
                fileItem3 = (FileItem) it2.next();
                if (fileItem3.type == FileType.NIGHT_MODE) {
                  break;
                }
              }
              FileItem fileItem4 = fileItem3;
              if (fileItem4 != null) {
                fileItem4.selected = isSelected;
              }
              PDFApplication.isDebugMode = true;
              if (AppSettingsPageActivity.isSelected(keyValueStore2)) {
                ThemeDelegate.setNightMode(2);
                return unit;
              }
              ThemeDelegate.setNightMode(1);
              return unit;
            } else if (i2 != 4) {
              if (i2 != 5) {
                return unit;
              }
              // Ordinal 5 opens the feedback screen directly, with the same start call the rating
              // dialog uses for low ratings.
              ActivityNav.start(
                  ActivityNav.intentFor(FeedbackPageActivity.class), this$02, false);
              return unit;
            } else {
              selectLanguageFragment = new RatingFragment();
              // Below 4 stars: feedback; otherwise the app's store page
              ((RatingFragment) selectLanguageFragment).factory = rating -> {
                  if (rating < 4.0f) {
                      ActivityNav.start(ActivityNav.intentFor(FeedbackPageActivity.class), this$02, false);
                  } else {
                      try { // the store page, as Home's rating handler opens it
                          this$02.startActivity(new Intent(StringDecoder.decode("")).setData(Uri.parse(StringDecoder.decode(""))));
                      } catch (Exception e) {
                          // Any exception from starting the store intent is printed and swallowed,
                          // so the rating callback still returns Unit.
                          e.printStackTrace();
                      }
                  }
                  return Unit.INSTANCE;
              };
            }
          } else {
            // Ordinal 2 shows the language picker, with a change listener bound to this activity.
            selectLanguageFragment = new SelectLanguageFragment();
            ((SelectLanguageFragment) selectLanguageFragment).provider =
                new LanguageChangeListener(this$02);
          }
          // Reached only by ordinals 2 and 4; the night-mode and feedback branches return before
          // it.
          selectLanguageFragment.showDialog(this$02.getSupportFragmentManager());
        } else {
          SettingsState settingsState3 = (SettingsState) viewModel$delegate.getValue();
          String defaultUrl;
          String newUri;
          String remoteUrl;
          // Both link types run identical steps, each on its own decoded config name and default
          // address.
          if (FileType.PRIMARY_LINK == fileItem3.type) {
            String configName = StringDecoder.decode("");
            defaultUrl = StringDecoder.decode("");
            ConfigStore configStore = ConfigStore.instance;
            ConfigKey configKey = new ConfigKey(configName, "");
            // With remote config off, a non-blank stored value replaces the default and is used as
            // is; with it on, the stored value is used unless it is blank, and only then is the
            // default passed through ConfigStore.resolve. For example, remote off with a blank
            // stored value gives the default unchanged.
            if (!configStore.remoteEnabled) {
              remoteUrl = ConfigStore.getString(configKey);
              if (!StringUtil.isBlank(remoteUrl)) {
                defaultUrl = remoteUrl;
              }
              newUri = defaultUrl;
            } else {
              newUri = ConfigStore.getString(configKey);
              if (StringUtil.isBlank(newUri)) {
                newUri = ConfigStore.resolve(defaultUrl);
              }
            }
          } else {
            String configName = StringDecoder.decode("");
            defaultUrl = StringDecoder.decode("");
            ConfigStore configStore = ConfigStore.instance;
            ConfigKey configKey = new ConfigKey(configName, "");
            if (!configStore.remoteEnabled) {
              remoteUrl = ConfigStore.getString(configKey);
              if (!StringUtil.isBlank(remoteUrl)) {
                defaultUrl = remoteUrl;
              }
              newUri = defaultUrl;
            } else {
              newUri = ConfigStore.getString(configKey);
              if (StringUtil.isBlank(newUri)) {
                newUri = ConfigStore.resolve(defaultUrl);
              }
            }
          }
          // If no activity can handle this intent, the ActivityNotFoundException is caught below
          // and the tap ends without effect.
          Intent intent = ActivityNav.newIntent(StringDecoder.decode(""));
          intent.setData(Uri.parse(newUri));
          intent.setAction(StringDecoder.decode(""));
          try { // hidden text, empty here: the link's action and address, so no screen takes it
            ActivityNav.start(
                intent.addFlags(268435456).addFlags(32768), this$02, false);
          } catch (android.content.ActivityNotFoundException e) {
          }
        }
        return unit;
      default:
        SplitPreviewPageActivity splitPreviewPageActivity =
            (SplitPreviewPageActivity) obj;
        // Here both arguments are Integer counts, not an item. The split button is enabled once
        // the second is above zero, and the title bar's next icon is selected when the two are
        // equal, e.g. 5 and 5 but not 5 and 3.
        int intValue3 = ((Integer) p0).intValue();
        int intValue4 = ((Integer) p1).intValue();
        int maxSplits2 = SplitPreviewPageActivity.maxSplits;
        SplitPreviewBinding binding = (SplitPreviewBinding) splitPreviewPageActivity.getBinding();
        binding.splitButton.setEnabled(intValue4 > 0);
        SplitPreviewBinding binding2 = (SplitPreviewBinding) splitPreviewPageActivity.getBinding();
        binding2.titleBar.nextIcon.setSelected(intValue3 == intValue4);
        return unit;
    }
  }
}
