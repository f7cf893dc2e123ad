/*
 * Feeds a RecyclerView with the choices of one choice group and picks one of three tile holders
 * from the layout resource id alone, so every row of one adapter has the same view type. Meal
 * tiles do most of the work: binding fills calories, upcharge, deposit or packaging text and
 * accessibility labels, and taps go through onChoiceClicked to selectChoice or the cookie helpers.
 * The adapter fields are shared by every holder: selectedPosition marks the expanded row,
 * chosenChoices restores an earlier selection while selectionMode is true, and cookieChoices with
 * cookieCount track how many of two cookie slots are taken. Each change is reported to the
 * MealComboAdapter callback through notifyChoiceSelected.
 */
package app.choice;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.ChoiceGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.MiamModifierGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.MiamOption;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.pdpImpressum.PdpImpressumActivity;

import androidx.databinding.DataBindingUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.ImageLoader;
import app.util.ImageUrlHelper;
import app.util.PriceRounder;
import app.util.ProductTileType;
import app.util.StringUtils;

import app.combo.MealComboAdapter;
import app.combo.ModifierOption;
import app.combo.ModifierOptionAdapter;

import androidx.core.view.ViewCompat;

import app.databinding.ChoiceItemBinding;
import app.databinding.ChoiceItemBinding3;
import app.databinding.ChoiceItemBindingBase;


  /*
      The adapter used to manage the list of choices within an item.
   */
  public class MiamChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

      /*  Adapter Properties  */
      public final ProductInfoTracker tracker;

      /**
       * Holds the same Activity as the activity field; it is used for resources and formatting.
       */
      public final Context context;
      public final AnalyticsManager analytics;
      public int layoutId;
      /**
       * Meal holders indexed by adapter position. Only onBindViewHolder fills it, and only for a
       * two-cookie group, and the cookie helpers read it by position.
       */
      public ArrayList<MealViewHolder> holders = new ArrayList<>();
      public List<Choice> choices;
      public Activity activity=null;
      public List<RoundingRule> roundingRules;
      public MealComboAdapter callback;
      public ChoiceGroup choiceGroup;
      /**
       * Position of the expanded meal row, or -1 when none. Each bind compares its own position
       * with it to decide whether to expand.
       */
      public int selectedPosition = -1;
      /**
       * Passed on to the callback's setActivePosition, collapseOthers and restoreOthers.
       */
      public int pendingPosition = -1;
      public String channel;
      public static final SparseBooleanArray expandedStates = new SparseBooleanArray();
      public List<ChoiceGroup> groups;
      /**
       * Free cookie slots out of two. A choice holding label "2" takes both slots and a choice
       * holding label "1" takes one, so 0 means no slot is free.
       */
      public int cookieCount = 2;
      public String storeId;
      public int maxSelection;
      /**
       * Choices that currently hold a cookie. The whole list is sent to the callback each time a
       * selection changes.
       */
      public ArrayList<Choice> cookieChoices = new ArrayList<>();
      /**
       * Shared by every row's ModifierOptionAdapter, so selecting or clearing an option here
       * changes it for all rows.
       */
      public ArrayList<ModifierOption> cookieOptions = new ArrayList<>();
      /**
       * Choices selected earlier. While selectionMode is true, bind re-expands the rows that match
       * them.
       */
      public List<Choice> chosenChoices = new ArrayList<>();
      public boolean selectionMode = false;
      public Storage storage;
      /**
       * Group names read from a string array resource. For these groups a tile depends only on its
       * own stock, not on the first choice of the group.
       */
      public List<String> sideLabels=new ArrayList<>();
      /**
       * Start value for the packaging checkbox. Any tap on a tile clears it.
       */
      public boolean sidesChecked=false;


      /*  Adapter Methods  */

      public MiamChoiceAdapter(final Activity activity, final ChoiceGroup choiceGroup, final int layoutId, final List<RoundingRule> roundingRules, final String channel, final List<ChoiceGroup> groups, final int maxSelection,
                               final String storeId, final MealComboAdapter callback, final int pendingPosition, final List<Choice> choiceList, List<Choice> chosenChoices, boolean selectionMode, Storage storage, AnalyticsManager analytics,ProductInfoTracker tracker,boolean sidesChecked) {

          this.context = activity;
          this.activity = activity;
          this.choiceGroup = choiceGroup;
          this.choices = choiceList;
          this.layoutId = layoutId;
          this.roundingRules = roundingRules;
          this.channel = channel;
          this.groups = groups;
          this.maxSelection = maxSelection;
          this.storeId = storeId;
          this.callback = callback;
          this.pendingPosition = pendingPosition;
          this.cookieCount = 2;
          // Copies the caller's entries into the adapter's own list, so the later clear() calls
          // never empty the caller's list.
          this.chosenChoices.clear();
          this.chosenChoices.addAll(chosenChoices);
          this.selectionMode = selectionMode;
          this.storage = storage;
          this.analytics = analytics;
          this.tracker = new ProductInfoTracker(analytics);
              this.sidesChecked=sidesChecked;

          // Index 0 is label "1" and starts selected, index 1 is label "2". addCookie takes index
          // 0 and refreshCookie clears index 1, so this order must be kept.
          ModifierOption modifierOption2 = new ModifierOption("1",true);
          ModifierOption modifierOption = new ModifierOption("2",false);

          cookieOptions.add(modifierOption2);
          cookieOptions.add(modifierOption);
          holders = new ArrayList<>();


          // Arrays.asList returns a fixed-size list. It is only read with contains.
          sideLabels = Arrays.asList(activity.getResources().getStringArray(R.array.miam_sides_category));

      }

      @Override
      public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

          // The view type depends only on layoutId, so each cast matches the holder that
          // onCreateViewHolder built for the same type.
          if (getItemViewType(position) == 1) {

              // Bind to a flavor tile.
              ((ActionViewHolder) holder).bind(this.choices.get(position), null);
          } else if (getItemViewType(position) == 2) {

              // Bind to a meal choice tile.

              ((MealViewHolder) holder).bind(this.context, this.choices.get(position), this.roundingRules, this.channel, this.choiceGroup, position, this.groups);

              // Only two-cookie groups record holders. If the first bind is at position 3 and the
              // list is empty, the loop adds this holder four times as padding and then sets slot
              // 3; the other slots are overwritten when their rows bind.
              if(choiceGroup.getName().contains("Cookies") && choiceGroup.getQuantity()==2){
                  while (holders.size() <= position)
                      holders.add((MealViewHolder) holder);
                  holders.set(position, (MealViewHolder) holder);
              }
          } else if (getItemViewType(position) == 3) {

              // Bind to a standard choice tile.
              ((ChoiceViewHolder) holder).bind(this.choices.get(position), null);
          }
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

          // Must use the same mapping as getItemViewType. Meal holders are inner classes built
          // directly so they can read and change the adapter's state.
          if (viewType == 1) {
              return ActionViewHolder.create(parent, this.layoutId);
          } else if (viewType == 2) {
              return new MealViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
          } else {
              return ChoiceViewHolder.create(parent, this.layoutId);
          }
      }

      @Override
      public int getItemCount() {

          // The choices list must not be null. Its size is the row count for every view type.
          return this.choices.size();
      }

      @Override
      public int getItemViewType(final int position) {
          // flavor_recycler_item gives type 1 (action tile), flavor_meal_recycler_item gives type
          // 2 (meal tile), and any other layout gives type 3 (standard tile).
          if (this.layoutId == R.layout.flavor_recycler_item) {
              return 1;
          } else if (this.layoutId == R.layout.flavor_meal_recycler_item) {
              return 2;
          } else
              return 3;
      }

   /*  ViewHolders   */

      /*
          View holder for regular choice tiles.
       */
      public static class ChoiceViewHolder extends RecyclerView.ViewHolder {

          public ChoiceItemBinding binding;

          public ChoiceViewHolder(final View view) {

              super(view);
              // DataBindingUtil.bind expects a data-binding layout and returns the binding already
              // attached to this view.
              binding = DataBindingUtil.bind(view);
          }

          public static ChoiceViewHolder create(final ViewGroup parent,
                                         final int layoutId) {

              final View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

              return new ChoiceViewHolder(view);
          }

          /**
           * The click lambda captures the listener passed here. The listener later receives the
           * choice stored in the binding, which is the one from the most recent bind.
           */
          public void bind(final Choice choice, final ChoiceClickListener listener) {

              binding.setChoice(choice);
              binding.getRoot().setOnClickListener(view -> {

                  ChoiceViewHolder.this.onItemClicked(choice, listener, view);
              });
              binding.executePendingBindings();
          }

          private void onItemClicked(final Choice choice, final ChoiceClickListener listener, final View ignored) {

              // Taps on out-of-stock choices are dropped.
              if (choice.isInStock())
                  listener.onChoiceSelected(binding.getChoice());
          }

          /**
           * A row's click handed on by a click listener kept apart from the holder.
           */
          public static void handleClick(final ChoiceViewHolder holder, final Choice choice, final ChoiceClickListener listener, final View view) {
              holder.onItemClicked(choice, listener, view);
          }
      }

      /**
       * View holder for flavor tiles.
       */
      public static class ActionViewHolder extends RecyclerView.ViewHolder {

          public ChoiceItemBindingBase binding;

          public ActionViewHolder(final View view) {

              super(view);
              binding = DataBindingUtil.bind(view);
          }

          public static ActionViewHolder create(final ViewGroup parent,
                                         final int layoutId) {

              final View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

              return new ActionViewHolder(view);
          }

          public void bind(final Choice choice, final ChoiceClickListener listener) {

              binding.setChoice(choice);
              binding.getRoot().setOnClickListener(view -> {

                  ActionViewHolder.this.onActionClicked(listener, view);
              });
              binding.executePendingBindings();
          }

          private void onActionClicked(final ChoiceClickListener listener, final View ignored) {

              // Unlike the standard tile, this passes the choice on without checking stock.
              listener.onChoiceSelected(binding.getChoice());
          }

          /**
           * The action row's click handed on by a click listener kept apart from the holder.
           */
          public static void handleClick(final ActionViewHolder holder, final ChoiceClickListener listener, final View view) {
              holder.onActionClicked(listener, view);
          }
      }

      /**
       * Ends restore mode, so later binds stop re-expanding rows from chosenChoices.
       */
      public void clearSelection() {
          selectionMode = false;
          chosenChoices.clear();
      }


      /**
       * Sets the cookie state back to two free slots with no expanded row, then rebinds every row
       * so the tiles collapse.
       */
      public void reset() {
          clearSelection();
          cookieChoices.clear();
          cookieCount = 2;
          selectedPosition = -1;
          MiamChoiceAdapter.this.notifyDataSetChanged();

      }



      /**
       * Stores the option on the choice at position and on the first cookieChoices entry with the
       * same choice id. The row's holder then recounts the slots, the callback is told, and the
       * quantity text is set to the choice name. holders must hold an entry for position, which
       * only happens in two-cookie groups.
       */
      public void applyMealCookie(int position, ModifierOption modifierOption2) {
          for (int i = 0; i < this.choices.size(); i++) {
              if (i == position) {
                  this.choices.get(i).setMealCookie(modifierOption2);
                  for(int k=0;k<cookieChoices.size();k++) {
                      if(this.choices.get(i).getChoiceId().equals(cookieChoices.get(k).getChoiceId())) {
                              cookieChoices.get(k).setMealCookie(modifierOption2);
                              break;
                      }
                  }
                  break;
              }
          }
          // onCookieSelected reads the option that is currently selected in the row's cookie
          // adapter, not the modifierOption passed in here.
          holders.get(position).onCookieSelected(this.choices.get(position));

          // remove=false reports an addition or change rather than a removal.
          callback.notifyChoiceSelected(cookieChoices, choiceGroup, false, this.choices.get(position));

          holders.get(position).binding.quantity.setText(choices.get(position).getTranslatedName());

      }

      /*
       * Helper interface to handle item click events.
       */
      public interface ChoiceClickListener {

          void onChoiceSelected(Choice choice);
      }

      /*
       * View holder for meal choice tiles, including the cookie quantity options.
       */
      public class MealViewHolder extends RecyclerView.ViewHolder {

          /**
           * ChoiceItemBinding3 is the binding for the meal tile layout; its fields and variables
           * are used throughout bind.
           */
          public ChoiceItemBinding3 binding;
          public ModifierOptionAdapter cookieAdapter;
          /**
           * True while this row's choice holds a cookie. onCookieSelected and selectChoice test it
           * to decide which rows to clear or brighten.
           */
          public boolean cookieSelected = false;


          public boolean chosen = true;

          public MealViewHolder(final View view) {

              super(view);
              binding = DataBindingUtil.bind(view);
          }

          public void bind(final Context context,
                    final Choice choice,
                    final List<RoundingRule> roundingRules,
                    final String channel,
                    final ChoiceGroup choiceGroup,
                    final int position,
                    final List<ChoiceGroup> groups) {



              List<Choice> choiceList = new ArrayList<>(choiceGroup.getChoices().values());

              binding.setChoice(choice);
              binding.setChoiceGroup(choiceGroup);

              // Side groups check only this choice's stock. Other groups also need the group's
              // first choice, in map iteration order, to be in stock, so the choices map must not
              // be empty or next() throws. A tile that fails the check is not visible and is
              // dimmed to 0.4 alpha.
              if(sideLabels.contains(choiceGroup.getName())) {
                  if(choice.isInStock()) {
                      binding.setVisible(choice.isInStock());
                      binding.container.setAlpha(1);
                  }else {
                      binding.setVisible(false);
                      binding.container.setAlpha(.4f);
                  }
              }else {
                  if (choiceGroup.getChoices().values().iterator().next().isInStock() && choice.isInStock()) {
                      binding.setVisible(choice.isInStock());
                      binding.container.setAlpha(1);
                  }else {
                      binding.setVisible(false);
                      binding.container.setAlpha(.4f);

                  }
              }
              binding.setClickable(true);
              binding.setLabel(storeId);
              binding.setPosition(maxSelection);

              // Special categories use the MIAM_CHOICE tile type and others use
              // MIAM_CHOICE_NESTED. The placeholder drawable is shown while the image loads.
              ImageLoader.loadImageResized(binding.image.getContext(), ImageUrlHelper.Companion.getTranslatedImageUrlDefault(choiceGroup.isSpecialCategory() ? ProductTileType.MIAM_CHOICE : ProductTileType.MIAM_CHOICE_NESTED, storage,choice.getImageTranslation(), CartUtils.getMediaChannelId(storage),itemView.getContext().getString(R.string.ampImageBaseUrl)
                      , itemView.getContext().getString(R.string.imageBaseUrl)),
                      R.drawable.placeholder_ingredient_card_image, binding.image, true);

              String units;

              String deposit = "";

              // A zero upcharge leaves the description empty. Otherwise the price_value pattern
              // with US symbols (always a '.' decimal point) goes into the euro_sign string, and
              // units keeps the same text for accessibility. Any exception leaves units empty.
              try {
                  binding.description.setText(choice.getUpCharge() == 0 ? "" : String.format(context.getResources().getString(R.string.euro_sign), new DecimalFormat(context.getResources().getString(R.string.price_value), new DecimalFormatSymbols(Locale.US)).format(choice.getUpCharge())));
                  if(choice.getUpCharge()!=0) units=String.format(context.getResources().getString(R.string.euro_sign), new DecimalFormat(context.getResources().getString(R.string.price_value), new DecimalFormatSymbols(Locale.US)).format(choice.getUpCharge()));
                  else units="";
              } catch (final Exception e) {
                  e.getMessage();
                  units="";

              }

              // priceValue holds the calorie text after rounding by the rules for this channel.
              String priceValue =
                      PriceRounder.formatRounded(choice.getCalories().toString(), roundingRules, channel);

              String diffVal = "";

              // For an upcharge of 1.5 this gives "+$1.50". diffVal is only used to set the
              // checked state and to pick the wording of the "IE" deposit.
              if (choice.getUpCharge().doubleValue() == 0.0) {
                  diffVal = "";
              } else {
                  diffVal = String.format("+$%s", new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(choice.getUpCharge()));

              }


              // A tile with an upcharge becomes checked and clickable, with the raw upcharge as
              // its hint. A free tile is unchecked and not clickable, with no hint, which
              // overrides setClickable(true) above.
              if (!diffVal.isEmpty()) {
                  binding.setChecked(true);
                  binding.setClickable(true);
                  binding.setHint(String.valueOf(choice.getUpCharge()));

              } else {
                  binding.setChecked(false);
                  binding.setClickable(false);
                  binding.setHint(null);

              }

              binding.price.setText(context.getString(R.string.calories, priceValue));
              binding.price.setContentDescription(String.format(itemView.getContext().getString(R.string.accessibility_calories),
                      choice.getCalories().toString()).replace("-", "to"));

              binding.price.setContentDescription(String.format(itemView.getContext().getString(R.string.accessibility_calories),
                      priceValue).replace("-", "to"));


              // The info icon shows only for packaged items. Tapping it opens the product info
              // screen through onInfoClicked.
              binding.icon.setVisibility(choice.getPackagedItem() ? View.VISIBLE : View.GONE);

              binding.icon.setOnClickListener(view -> {
                  onInfoClicked(choice, view);
              });

              // Only the first modifier group and its first option are used, and the map's
              // iteration order decides which ones come first.
              List<MiamModifierGroup> modifierGroups = choice.getModifierGroupMasterProduct() != null ? new ArrayList<>(choice.getModifierGroupMasterProduct().values()) : new ArrayList<>();

              List<MiamOption> options = !modifierGroups.isEmpty() && modifierGroups.get(0) != null && modifierGroups.get(0).getOptions() != null ? new ArrayList<>(modifierGroups.get(0).getOptions().values()) : new ArrayList<>();

              // With an option, the note shows its first translation's display name (empty if
              // there are none) and the caption shows its price after "+". Without one, resetUi
              // hides the packaging row.
              if (!CollectionUtils.isNullOrEmpty(options)) {

                  // Translation index 0 is read only when the translation list is non-empty.
                  binding.note.setText(!options.isEmpty() && options.get(0).getTranslations() != null && !options.get(0).getTranslations().isEmpty() ? options.get(0).getTranslations().get(0).displayName : "");

                  binding.caption.setText("+" + CurrencyFormatter.formatAmountWithSymbol(options.isEmpty() ? 0.00 : options.get(0).getPrice()));

              } else {

                  resetUi();
              }

              // A deposit line appears only when the first group is named "Non Food"
              // (case-insensitive) and the option's id is in the bottle deposit ids and is added
              // to the base price. The loop does not break, so the last price with pricingScheme 1
              // wins; if there is none, the amount is 0.
              if (!modifierGroups.isEmpty() && !options.isEmpty() ) {
                  String modName = !StringUtils.isNullOrEmpty(modifierGroups.get(0).modifierName) ? modifierGroups.get(0).modifierName : "";
                  if (modName.equalsIgnoreCase("Non Food")
                          && options.get(0).getId() != null &&
                          CartUtils.getBottleDepositIds().contains(options.get(0).getId()) &&
                          options.get(0).isAddToBasePrice()) {

                      Double amount = 0.00;
                      for (int i = 0; i < options.get(0).getPrices().size(); i++) {

                          if (options.get(0).getPrices().get(i).pricingScheme.equals(1)) {
                              amount = options.get(0).getPrices().get(i).price;
                          }
                      }

                      // For "DE" the amount gets a leading "+" and ends with " . ". For "IE" it
                      // uses " + " when there is no upcharge, or a bullet and inkl_text when there
                      // is one. Other countries show the plain amount and the pfand text.
                      if (storage.getStoreCountry().equalsIgnoreCase("DE")) {

                          deposit = "+" + CurrencyFormatter.formatPriceString(CurrencyFormatter.formatCurrency(amount)) + " " + context.getString(R.string.pfand_text) + " . ";
                      } else if (storage.getStoreCountry().equalsIgnoreCase("IE")) {
                          if (diffVal.isEmpty()) {
                              deposit = " + " + CurrencyFormatter.formatPriceString(CurrencyFormatter.formatCurrency(amount)) + " " + context.getString(R.string.pfand_text) + " ";
                          } else {
                              deposit = " \u2022 " + itemView.getContext().getString(R.string.inkl_text) + CurrencyFormatter.formatPriceString(CurrencyFormatter.formatCurrency(amount)) + " " + context.getString(R.string.pfand_text) + " ";
                          }
                      } else {
                          deposit = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatCurrency(amount)) + " " + context.getString(R.string.pfand_text) + " ";
                      }

                      binding.title.setVisibility(View.VISIBLE);
                      binding.title.setText(deposit);
                      binding.title.setContentDescription(deposit);

                  } else {
                      deposit = "";
                  }
              } else {
                  // With no options: if there is no modifier map, or the map has a "Non Food" key,
                  // the title is hidden. Otherwise a packaged item shows its prepacked nutrition,
                  // serving unit and packing text in the badge.
                  if (choice.getModifierGroupMasterProduct() == null || choice.getModifierGroupMasterProduct().containsKey("Non Food")) {
                      binding.title.setVisibility(View.GONE);
                      deposit = "";
                  } else {
                      deposit = "";

                      if (choice.getPackagedItem()) {
                          String price = "";
                          // The country comes from the application's services storage, not from
                          // the storage field. For "DE" dots become commas, so 0.33 shows as 0,33.
                          if (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("DE"))
                              price = choice.getPrepackedNutrition().toString().replaceAll("\\.", "\\,");
                          else {
                              price = choice.getPrepackedNutrition().toString();
                          }

                          binding.badge.setText(" . " + price + choice.servingSizeUOM
                                  + " " + context.getString(R.string.packing));
                          binding.badge.setContentDescription(" . " + price + choice.servingSizeUOM
                                  + " " + context.getString(R.string.packing));
                      }
                  }
              }

              //  Update the item's expanded state.
              if (selectedPosition == position) {

                  // The row at selectedPosition expands and shows its option list and, when it
                  // applies, the packaging row.
                  binding.setExpanded(true);

                  updatePackagingRow(choice);

                  binding.optionList.setVisibility(View.VISIBLE);

              } else if (groups.size() == 1 && choices.size() == 1) {

                  // With one group holding one choice, the lone tile always opens its option list
                  // and reports to the callback on every bind.
                  showCookieList(cookieChoices, choiceGroup, false, choice);
              } else {

                  //  Hide the options row for any item that is collapsed.
                  binding.optionList.setVisibility(View.GONE);

                  binding.setExpanded(false);

                  resetUi();

              }

              // A two-cookie group gets a new ModifierOptionAdapter on every bind, built on the
              // shared cookieOptions and shown in a two-column grid.
              if (choiceGroup.getName().contains("Cookies") && choiceGroup.getQuantity() == 2) {
                  cookieAdapter = new ModifierOptionAdapter(choice, cookieOptions, MiamChoiceAdapter.this, getAdapterPosition());
                  final GridLayoutManager linearLayoutManager = new GridLayoutManager(binding.getRoot().getContext(), 2);
                  binding.optionList.setLayoutManager(linearLayoutManager);
                  binding.optionList.setAdapter(cookieAdapter);
              }

              // When the first modifier group is named Packaging, the title line is hidden; that
              // choice uses the packaging checkbox row instead.
              if (!modifierGroups.isEmpty() && !options.isEmpty()) {
                  String modName = !StringUtils.isNullOrEmpty(modifierGroups.get(0).modifierName) ? modifierGroups.get(0).modifierName : "";
                  if (modName.equalsIgnoreCase("Packaging")) {
                      binding.title.setVisibility(View.GONE);
                  }
              }
              // Replaces "-" with the localized "to" word, so a range like 200-300 is read as "200
              // to 300".
              String DefCalories = String.format(itemView.getContext().getString(R.string.accessibility_calories),
                      PriceRounder.formatRounded(choice.getCalories().toString(), roundingRules, channel)).replace("-", context.getResources().getString(R.string.to_accessibilty));

              String accessibleText = null;
              // When the binding's enabled flag is set, the spoken label is wrapped in the
              // selected_country string; otherwise the plain name, upcharge, deposit and calories
              // are read.
              if(binding.isEnabled())
                  accessibleText = context.getResources().getString(R.string.selected_country, choice.getTranslatedName() + " " + units + " " + deposit + " " + DefCalories);
              else
                  accessibleText =choice.getTranslatedName() + " " + units + " " + deposit + " " + DefCalories;

              String finalAccessibleText = accessibleText;
              // This replaces the footer's delegate on each bind. For an out-of-stock choice it
              // removes the click action and adds the out-of-stock text to the label.
              ViewCompat.setAccessibilityDelegate(binding.footer, new androidx.core.view.AccessibilityDelegateCompat() {
                  @Override
                  public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
                      super.onInitializeAccessibilityNodeInfo(v, info);

                      if(!choice.isInStock()) {
                          info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                          info.setClickable(false);
                          info.setContentDescription(finalAccessibleText + String.format(itemView.getContext().getString(R.string.out_of_stock_accessibility)));

                      }else {
                          info.setContentDescription(finalAccessibleText);
                      }

                  }
              });

              // The footer is disabled for the lone choice of the only group, and a disabled view
              // does not respond to taps.
              binding.footer.setEnabled(!isLastChoice());
              binding.footer.setOnClickListener(view -> {
                  onChoiceClicked(choiceGroup,choice,position,view);
              });


              // Restore mode: each chosen entry is matched by choice id, and also by base group id
              // when both ids are non-empty and the channel is "PR". A match expands the row and
              // marks it as selected. In a two-cookie group, one chosen entry gets label "2" and
              // takes both slots, while two entries get label "1" each. For example, with [A, B]
              // chosen, binding A takes the count from 2 to 1 and binding B takes it from 1 to 0.
              if (selectionMode) {
                  if (choiceGroup.getName().contains("Cookies") && choiceGroup.getQuantity() == 2 && !chosenChoices.isEmpty()) {
                      cookieSelected = false;
                      binding.setExpanded(false);
                      resetUi();
                  }
                  for (int i = 0; i < chosenChoices.size(); i++) {
                      if (!TextUtils.isEmpty(chosenChoices.get(i).getBaseChoiceGroupId()) && !TextUtils.isEmpty(choice.getBaseChoiceGroupId()) &&
                              channel.equalsIgnoreCase("PR")) {
                          if (chosenChoices.get(i).getChoiceId().equalsIgnoreCase(choice.getChoiceId()) && chosenChoices.get(i).getBaseChoiceGroupId().equalsIgnoreCase(choice.getBaseChoiceGroupId())) {
                              selectedPosition = position;
                              cookieSelected = true;
                              chosen=true;

                              binding.setExpanded(true);
                              updatePackagingRow(choice);
                              binding.container.setAlpha(1);
                              if (choiceGroup.getName().contains("Cookies") && choiceGroup.getQuantity() == 2) {
                                  if (chosenChoices.size() == 1) {
                                      choice.setMealCookie(new ModifierOption("2",true));
                                      // The contains check keeps a rebind from counting the same
                                      // choice against the slots twice.
                                      if (!cookieChoices.contains(choice)) {
                                          cookieChoices.add(choice);
                                          cookieCount -= 2;
                                      }
                                      ((ModifierOptionAdapter) binding.optionList.getAdapter()).selectByLabel("2");
                                  } else if (chosenChoices.size() == 2) {
                                      choice.setMealCookie(new ModifierOption("1",true));
                                      if (!cookieChoices.contains(choice)) {
                                          cookieChoices.add(choice);
                                          cookieCount--;
                                      }
                                      ((ModifierOptionAdapter) binding.optionList.getAdapter()).selectByLabel("1");

                                  }
                                  binding.optionList.setVisibility(View.VISIBLE);
                              }
                              callback.notifyChoiceSelected(cookieChoices, choiceGroup, false, choice);
                              break;

                          }
                      } else {
                          if (chosenChoices.get(i).getChoiceId().equalsIgnoreCase(choice.getChoiceId())) {
                              selectedPosition = position;
                              cookieSelected = true;
                              chosen=true;

                              binding.setExpanded(true);
                              updatePackagingRow(choice);
                              binding.container.setAlpha(1);
                              if (choiceGroup.getName().contains("Cookies") && choiceGroup.getQuantity() == 2) {
                                  if (chosenChoices.size() == 1) {
                                      choice.setMealCookie(new ModifierOption("2",true));
                                      if (!cookieChoices.contains(choice)) {
                                          cookieChoices.add(choice);
                                          cookieCount -= 2;
                                      }
                                      ((ModifierOptionAdapter) binding.optionList.getAdapter()).selectByLabel("2");
                                  } else if (chosenChoices.size() == 2) {
                                      choice.setMealCookie(new ModifierOption("1",true));
                                      if (!cookieChoices.contains(choice)) {
                                          cookieChoices.add(choice);
                                          cookieCount--;
                                      }
                                      ((ModifierOptionAdapter) binding.optionList.getAdapter()).selectByLabel("1");

                                  }
                                  binding.optionList.setVisibility(View.VISIBLE);
                              }
                              callback.notifyChoiceSelected(cookieChoices, choiceGroup, false, choice);
                              break;

                          }
                      }

                      // Reached only for entries that did not match, because a match breaks out of
                      // the loop first. A later match shows the list again.
                      if (choiceGroup.getName().contains("Cookies") && choiceGroup.getQuantity() == 2) {
                          binding.optionList.setVisibility(View.GONE);
                      }
                  }
              }

              // The checkbox mirrors its state into the callback's alternate mode.
              binding.checkBox.setOnClickListener((v) -> {
                  onPackagingToggled(v);
              });

              binding.executePendingBindings();

              TextUtils.isEmpty(choice.getBaseChoiceGroupId());
          }

          /**
           * Collapses the row and hides its cookie options. Other rows call this when they take
           * the cookie slots.
           */
          public void hideCookies() {
              binding.optionList.setVisibility(View.GONE);
              binding.setExpanded(false);
              resetUi();
          }

          /**
           * Also turns off the callback's alternate mode, so every collapse changes the callback's
           * state as well as this row.
           */
          public void resetUi() {
              callback.setAlternateMode(false);
              binding.row.setVisibility(View.GONE);
              binding.checkBox.setChecked(false);
          }

          /**
           * Label "2" takes both slots and sets the count to 0. Label "1" frees one slot, but only
           * when none were free. When the count is 0 after a "2", every other recorded row is
           * collapsed and its choice leaves cookieChoices.
           */
          public void onCookieSelected(Choice choice) {
              cookieSelected = true;
              ModifierOption modifierOption = cookieAdapter.getSelectedOption();

              if (modifierOption.getLabel().equalsIgnoreCase("2")) {
                  cookieCount = 0;
              } else if (modifierOption.getLabel().equalsIgnoreCase("1")) {
                  if (cookieCount == 0)
                      cookieCount++;
              }

              if (cookieCount == 0) {
                  for (int j = 0; j < holders.size(); j++) {
                      if (modifierOption.getLabel().equalsIgnoreCase("2") && !holders.get(j).binding.getChoice().getChoiceId().equals(choice.getChoiceId())) {
                          holders.get(j).cookieSelected = false;
                          holders.get(j).hideCookies();
                          cookieChoices.remove(holders.get(j).getChoice());
                      }
                  }
              }

          }

          /**
           * Clears the "2" option in the shared list and redraws item 1 of this row's option list.
           */
          public final void refreshCookie() {
              cookieOptions.get(1).setSelected(false);
              binding.optionList.getAdapter().notifyItemChanged(1);
          }

          /**
           * Clears sidesChecked first, then drops taps on out-of-stock tiles using the same test
           * as bind.
           */
          private void onChoiceClicked(ChoiceGroup choiceGroup, Choice choice, int adapterPosition, View v) {
              sidesChecked = false;
              if (sideLabels.contains(choiceGroup.getName())) {
                  if (!choice.isInStock()) {
                      return;
                  }
              } else {
                  if (!choiceGroup.getChoices().values().iterator().next().isInStock() || !choice.isInStock()) {
                      return;
                  }
              }

              // In a two-cookie group a row whose options are already open ignores the tap. In
              // other groups, when the binding's enabled flag is set, the tap goes to
              // selectChoice, which collapses the row and reports a removal.
              if (choiceGroup.getName().contains("Cookies") && choiceGroup.getQuantity() == 2) {
                  if (binding.optionList.getVisibility() == View.VISIBLE) {
                      return;
                  }
              } else if (binding.isEnabled()) {

                  selectChoice(choice, choiceGroup, adapterPosition);

                  binding.row.setVisibility(View.GONE);
                  return;
              }

              // Two-cookie example: A and B hold "1" each, so the count is 0. Tapping C frees A's
              // slot (count 1), then C is added (count 0). In other groups the tapped row becomes
              // the expanded one and all rows rebind.
              clearSelection();
              if (choiceGroup.getName().contains("Cookies") && choiceGroup.getQuantity() == 2) {
                  if (!isCookieChosen(choice)) {
                      if (cookieCount == 0) {
                          removeFirstCookie();
                      }
                      addCookie(choice);
                  }
              } else {
                  selectedPosition = adapterPosition;
                  MiamChoiceAdapter.this.notifyDataSetChanged();
              }

              callback.notifyChoiceSelected(cookieChoices, choiceGroup, false, choice);

              callback.setActivePosition(pendingPosition);
              // After a Chips group or a quantity-1 group, the slot count goes back to 2.
              if (choiceGroup.getName().contains("Chips") || choiceGroup.getQuantity() == 1) {
                  cookieCount = 2;
              }
          }

          /**
           * Finds the recorded row holding the first cookie choice and removes it. If no slot is
           * free afterwards, it keeps scanning against the new first entry.
           */
          public final void removeFirstCookie() {
              for (int i = 0; i < holders.size(); i++) {
                  if (!cookieChoices.isEmpty() && holders.get(i).getChoice().getChoiceId().equalsIgnoreCase(cookieChoices.get(0).getChoiceId())) {
                      removeCookieAt(i);
                      if (cookieCount > 0) {
                          break;
                      }
                  }
              }
          }

          /**
           * Uses the last cookie entry whose id matches the choice of that row's cookie adapter.
           * Removing a "2" frees both slots, and removing a "1" frees one. Nothing changes if no
           * entry matches.
           */
          public final void removeCookieAt(int i) {
              if (!cookieChoices.isEmpty()) {
                  int removeCookie = 0;
                  boolean priceExists = false;
                  for (int j = 0; j < cookieChoices.size(); j++) {
                      if (cookieChoices.get(j).getChoiceId().equals(holders.get(i).cookieAdapter.formGroup.getChoiceId())) {
                          removeCookie = j;
                          priceExists = true;

                      }
                  }
                  if (priceExists) {
                      if (cookieChoices.get(removeCookie).getMealCookie().getLabel().equalsIgnoreCase("2")) {
                          cookieCount = 2;
                      } else {
                          cookieCount++;
                      }

                      clearCookieAt(i);
                      cookieChoices.remove(removeCookie);
                  }
              }
          }

          public final void clearCookieAt(int i) {
              // Marking the meal cookie unavailable makes isCookieChosen false for this choice,
              // even if it is still in the list.
              holders.get(i).getChoice().getMealCookie().setAvailable(false);
              holders.get(i).refreshCookie();
              holders.get(i).hideCookies();
              holders.get(i).cookieSelected = false;

          }

          public Choice getChoice() {
              return binding.getChoice();
          }

          /**
           * Expands the row, selects option "1" and gives the choice option index 0, then takes
           * one slot unless none are left.
           */
          public final void addCookie(Choice choice) {
              binding.setExpanded(true);
              updatePackagingRow(choice);
              cookieAdapter.selectByLabel("1");
              binding.optionList.setVisibility(View.VISIBLE);
              choice.setMealCookie(cookieAdapter.options.get(0));
              cookieChoices.add(choice);
              if (cookieCount != 0)
                  cookieCount--;
          }

          /**
           * Also brings the row back to full opacity.
           */
          public final void setChosen(boolean chosen) {
              this.chosen = chosen;
              binding.container.setAlpha(1.0F);
          }

          /**
           * In a Chips group in restore mode, the other groups are collapsed first. Every call
           * ends restore mode.
           */
          public final void selectChoice(Choice choice, ChoiceGroup choiceGroup, int position) {
              if (selectionMode && choiceGroup.getName().equalsIgnoreCase("Chips"))
                  callback.collapseOthers(pendingPosition);

              chosenChoices.clear();
              selectionMode = false;

              // Frees slots by this row's selected label: "2" resets the count to 2 and any other
              // label frees one slot. For example, a count of 0 with "1" becomes 1. holders must
              // hold an entry for position.
              if (choiceGroup.getName().contains("Cookies") && choiceGroup.getQuantity() == 2) {
                  if (cookieAdapter.getSelectedOption().getLabel().equalsIgnoreCase("2")) {
                      cookieCount = 2;

                  } else {
                      cookieCount++;

                  }

                  holders.get(position).binding.quantity.setText(choices.get(position).getTranslatedName());
                  cookieAdapter.selectByLabel("1");



                  // Rows that do not hold a cookie get full opacity back, and once both slots are
                  // free the callback restores the other groups.
                  for (int i = 0; i < holders.size(); i++) {
                      if (!holders.get(i).cookieSelected)
                          holders.get(i).setChosen(true);
                  }
                  if (cookieCount == 2) {
                      callback.restoreOthers(pendingPosition);

                  }
              }

              //  Hide the options row for any item that is collapsed.
              binding.optionList.setVisibility(View.GONE);
              binding.setExpanded(false);

              resetUi();

              // Leaves cookieChoices, then reports with remove=true.
              cookieChoices.remove(choice);

              callback.notifyChoiceSelected(cookieChoices, choiceGroup, true, choice);


              String priceValue = "";

              // This spoken label has the name and calories only, with no upcharge or deposit, and
              // it replaces the delegate set by bind.
              priceValue = String.format(itemView.getContext().getString(R.string.accessibility_calories),
                      PriceRounder.formatRounded(choice.getCalories().toString(), roundingRules, channel)).replace("-", context.getResources().getString(R.string.to_accessibilty));

              String accessibleText = null;
              if(binding.isEnabled())
                  accessibleText = context.getResources().getString(R.string.selected_country, choice.getTranslatedName() + " " + priceValue);
              else
                  accessibleText = choice.getTranslatedName() + " " + priceValue;
              final String finalAccessibleText = accessibleText;

              ViewCompat.setAccessibilityDelegate(binding.footer, new androidx.core.view.AccessibilityDelegateCompat() {
                  @Override
                  public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
                      super.onInitializeAccessibilityNodeInfo(v, info);

                      if(!choice.isInStock()) {
                          info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                          info.setClickable(false);
                          info.setContentDescription(finalAccessibleText + String.format(itemView.getContext().getString(R.string.out_of_stock_accessibility)));

                      }else {
                           info.setContentDescription(finalAccessibleText);
                      }

                  }
              });


              if (choiceGroup.getName().equalsIgnoreCase("Chips"))
                  callback.restoreOthers(pendingPosition);

              cookieSelected = false;

              // Outside a two-cookie group, recorded rows that do not hold a cookie get full
              // opacity back.
              if (!choiceGroup.getName().contains("Cookies") || choiceGroup.getQuantity() != 2) {
                  for (int i = 0; i < holders.size(); i++) {
                      if (!holders.get(i).cookieSelected)
                          holders.get(i).setChosen(true);
                  }
              }
              // In a two-cookie group, each recorded row whose binding has the enabled flag set
              // gets its "2" option cleared.
              if (choiceGroup.getName().contains("Cookies") && choiceGroup.getQuantity() == 2) {
                  for (int i = 0; i < holders.size(); i++) {
                      if (holders.get(i).binding.isEnabled())
                          holders.get(i).refreshCookie();
                  }
              }
          }

          /**
           * Expands the row, shows the packaging row when it applies and the option list, then
           * reports the given cookie list to the callback.
           */
          public final void showCookieList(ArrayList<Choice> possibleCookies, ChoiceGroup choiceGroup, boolean remove, Choice choice) {
              binding.setExpanded(true);

              updatePackagingRow(choice);

              binding.optionList.setVisibility(View.VISIBLE);

              callback.notifyChoiceSelected(possibleCookies, choiceGroup, remove, choice);

          }

          /**
           * The row appears only when the first modifier group has options and a name containing
           * "Packaging"; its checkbox starts from sidesChecked. This method never hides the row,
           * since resetUi does that.
           */
          public void updatePackagingRow(Choice choice) {

              List<MiamModifierGroup> modifierGroups = new ArrayList<>(choice != null && choice.getModifierGroupMasterProduct() != null ? choice.getModifierGroupMasterProduct().values() : new ArrayList<>());
              List<MiamOption> options = new ArrayList<>(!modifierGroups.isEmpty() && modifierGroups.get(0) != null && modifierGroups.get(0).getOptions() != null ? modifierGroups.get(0).getOptions().values() : new ArrayList<>());

              if (!CollectionUtils.isNullOrEmpty(options) && !modifierGroups.isEmpty()) {

                  if (!StringUtils.isNullOrEmpty(modifierGroups.get(0).modifierName) && modifierGroups.get(0).modifierName.contains("Packaging")) {
                      binding.checkBox.setChecked(sidesChecked);
                      binding.row.setVisibility(View.VISIBLE);
                  }
              }
          }

          /**
           * True only for one group with one choice. bind uses it to disable the footer.
           */
          public final boolean isLastChoice() {
              return groups.size() == 1
                      && choices.size() == 1;
          }

          /**
           * A choice counts as chosen only while it is in cookieChoices and its meal cookie is
           * still marked available.
           */
          public final boolean isCookieChosen(Choice choice) {
              return cookieChoices.contains(choice) && choice.getMealCookie().isAvailable();
          }

          /**
           * Records the product-info event, then opens the info screen with the choice as Gson
           * JSON, or an empty string when the choice is null.
           */
          private void onInfoClicked(Choice choice, View ignored) {
              tracker.trackProductInfo();

              String json = "";

              if (choice != null) {
                  json = new Gson().toJson(choice);
              }
              PdpImpressumActivity.openWithMiamInfo(activity, json);

          }

          private void onPackagingToggled(View v) {
              callback.setAlternateMode(binding.checkBox.isChecked());
          }
      }
  }
