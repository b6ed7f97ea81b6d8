/*
 * Binds the settings layout: a ScrollView root with a save MaterialButton, three TextInputEditText
 * fields named bros, consfee and spro, and three SwitchMaterial toggles for inventory management,
 * categories and favorite stuffs. inflate hands the inflated root to bind, which finds the seven
 * views in field order and throws on the first missing one. A binding is built only when all seven
 * exist. Callers use getRoot() as the fragment's view and read or set the fields directly.
 */
package ir.tordarex.tsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import ir.tordarex.tsp.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is private so the root is reached only through that method, typed as
   * a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextInputEditText editTextBros;

  @NonNull
  public final TextInputEditText editTextConsfee;

  @NonNull
  public final TextInputEditText editTextSpro;

  @NonNull
  public final SwitchMaterial switchInventoryManagement;

  @NonNull
  public final SwitchMaterial switchShowCategories;

  @NonNull
  public final SwitchMaterial switchShowFavoriteStuffs;

  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonSave,
      @NonNull TextInputEditText editTextBros,
      @NonNull TextInputEditText editTextConsfee,
      @NonNull TextInputEditText editTextSpro,
      @NonNull SwitchMaterial switchInventoryManagement,
      @NonNull SwitchMaterial switchShowCategories,
      @NonNull SwitchMaterial switchShowFavoriteStuffs) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editTextBros = editTextBros;
    this.editTextConsfee = editTextConsfee;
    this.editTextSpro = editTextSpro;
    this.switchInventoryManagement = switchInventoryManagement;
    this.switchShowCategories = switchShowCategories;
    this.switchShowFavoriteStuffs = switchShowFavoriteStuffs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so the returned view is the layout root.
   * With attachToParent true it is then added to parent, which must be non-null. The one-argument
   * overload passes null and false, leaving the view unattached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out past the return, and only a complete set of seven
    // views reaches the constructor.
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.edit_text_bros;
      TextInputEditText editTextBros = ViewBindings.findChildViewById(rootView, id);
      if (editTextBros == null) {
        break missingId;
      }

      id = R.id.edit_text_consfee;
      TextInputEditText editTextConsfee = ViewBindings.findChildViewById(rootView, id);
      if (editTextConsfee == null) {
        break missingId;
      }

      id = R.id.edit_text_spro;
      TextInputEditText editTextSpro = ViewBindings.findChildViewById(rootView, id);
      if (editTextSpro == null) {
        break missingId;
      }

      id = R.id.switch_inventory_management;
      SwitchMaterial switchInventoryManagement = ViewBindings.findChildViewById(rootView, id);
      if (switchInventoryManagement == null) {
        break missingId;
      }

      id = R.id.switch_show_categories;
      SwitchMaterial switchShowCategories = ViewBindings.findChildViewById(rootView, id);
      if (switchShowCategories == null) {
        break missingId;
      }

      id = R.id.switch_show_favorite_stuffs;
      SwitchMaterial switchShowFavoriteStuffs = ViewBindings.findChildViewById(rootView, id);
      if (switchShowFavoriteStuffs == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ScrollView) rootView, buttonSave, editTextBros, editTextConsfee, editTextSpro, switchInventoryManagement, switchShowCategories, switchShowFavoriteStuffs);
    }
    // Reached only by a break. For example, if edit_text_consfee is absent, the save button and
    // edit_text_bros are found, the next lookup fails, and id still holds R.id.edit_text_consfee,
    // whose resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
