/*
 * Wraps a stack of AkashicTome.TOME_ITEM so it can stand in for one of the stacks stored in its
 * own compound. Entries live as compounds in a list under ITEMS_KEY, and SELECTED_KEY holds the
 * chosen index, with -1 meaning the tome itself. prepareContent parses the chosen entry into
 * content and sets notself, after which nearly every overridden class_1799 method forwards to
 * content instead of super. Selection changes go through changeSelectedStack, which saves the
 * current content back into the list before loading the next one. Serialization writes the
 * content's form with the tome's own form nested under ACTUAL_TOME_KEY, and the constructor undoes
 * that nesting; a content that is itself an ItemStackWrap is tracked by tome, and morph, unmorph,
 * getContent and setContent recurse into it.
 */
package vazkii.akashictomeoftools;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1533;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1813;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2694;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3675;
import net.minecraft.class_5250;
import net.minecraft.class_5328;
import net.minecraft.class_5536;
import net.minecraft.class_5630;
import net.minecraft.class_5631;
import net.minecraft.class_5632;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

import vazkii.akashictomeoftools.config.ConfigManager;

public class ItemStackWrap extends class_1799 {
	/**
	 * Compound keys: ITEMS_KEY holds the stored entries, SELECTED_KEY the selected index,
	 * ACTUAL_TOME_KEY the tome's own form nested in a content's tag, and DUMMY_KEY marks a
	 * placeholder entry.
	 */
	public static final String ITEMS_KEY = "AkashicItems";
	public static final String SELECTED_KEY = "SelectedPos";
	public static final String ACTUAL_TOME_KEY = "AkashicTome";
	public static final String DUMMY_KEY = "AkashicDummy";

	public boolean notself = false; //is it acting like something else
	/**
	 * Cleared only for the duration of the super serialization in method_7953, so that any
	 * method_7909 call made then answers with the tome's own item; true the rest of the time.
	 */
	private boolean nbtNotself = true;
	/**
	 * Stack parsed from the selected list entry, null when no entry is selected. Edits to it live
	 * only here until saveSelectedStack writes them back into the list.
	 */
	private class_1799 content = null;
	/**
	 * True when content is itself an ItemStackWrap, so nested selections and content lookups are
	 * passed down to it.
	 */
	private boolean tome = false;
	/**
	 * Rebuilds a wrapper from a serialized compound; without a compound "tag" of type 10 it starts
	 * unmorphed with selection -1.
	 */
	public ItemStackWrap(Optional<class_2487> optionalNbtCompound) {
		super(AkashicTome.TOME_ITEM, 1);
		if(!optionalNbtCompound.isEmpty() && optionalNbtCompound.get().method_10573("tag", 10)) {
			class_2487 compound = optionalNbtCompound.get().method_10562("tag");
			// A tag without ACTUAL_TOME_KEY is the tome's own, unmorphed form, so it becomes this
			// stack's tag directly and prepareContent reads the selection from it.
			if(!compound.method_10545(ACTUAL_TOME_KEY)) {
				super.method_7980(compound);
				prepareContent();
			} else {
				// unwrap the tome data nested inside the stored item's tag
				class_2487 nestedParent = compound;
				class_2487 nestedTome = nestedParent.method_10562(ACTUAL_TOME_KEY);
				class_2487 nested = nestedTome.method_10562("tag");
				// Each morphed nested layer adds one more ACTUAL_TOME_KEY level. The walk stops at
				// the innermost tag, which belongs to this wrapper, while nestedParent ends on the
				// tag that held it; with a single layer the loop body never runs.
				while(nested.method_10545(ACTUAL_TOME_KEY)){
					nestedParent = nested;
					nestedTome = nestedParent.method_10562(ACTUAL_TOME_KEY);
					nested = nestedTome.method_10562("tag");
				}
				super.method_7980(nested);
				// Removing the link leaves the outer compound as the content's own serialized
				// form, and an emptied "tag" is dropped from it so that no empty "tag" remains.
				nestedParent.method_10551(ACTUAL_TOME_KEY);
				if(nestedParent.method_33133())
					nestedTome.method_10551("tag");
				if(optionalNbtCompound.get().method_10562("tag").method_33133()) 
					optionalNbtCompound.get().method_10551("tag");
			 	// That remaining form is parsed as content by prepareContent(compound).
			 	prepareContent(optionalNbtCompound.get());
			}
		}
		else {
			setSelectedSlot(-1);
			prepareContent();
		}
	}

	/**
	 * Returns stack unchanged unless it is a wrapper, whose morphed content is converted
	 * recursively and replaced in place, or a plain stack matching TOME_ITEM, which is rebuilt as
	 * a new wrapper from its method_7953 output. Callers must keep the returned stack.
	 */
	static public class_1799 tryConvert(class_1799 stack) {
		if(stack instanceof ItemStackWrap tome) {
			if(tome.notself) {
				var converted = tryConvert(tome.getContent());
				if(converted!=tome.getContent())
					tome.setContent(converted);
			}
		}
		else if(stack.method_31574(AkashicTome.TOME_ITEM)) {
			stack = new ItemStackWrap(Optional.of(stack.method_7953(new class_2487())));
		}
		return stack;
	}

	/**
	 * synchronize content with NBT
	 */
	private void prepareContent() {
		// if statement should always be false but is here so if something screws up we can maybe save it
		class_2487 nbt = super.method_7969();
		// super.method_7969 is used because the override forwards to content while notself. A
		// missing tag or key is repaired by writing -1 through setSelectedSlot, which calls back
		// in here and lands in the -1 branch, so the recursion ends after one step.
		if (nbt == null || !nbt.method_10545(SELECTED_KEY)) {
			setSelectedSlot(-1);
			return;
		}
		// Fix for somehow having too high of a selected stack
		int pos = nbt.method_10550(SELECTED_KEY);
		if(pos == -1){
			notself = false;
			content = null;
			tome = false;
		}
		else {
			class_2499 nbtList = nbt.method_10554(ITEMS_KEY, 10);
			// Out-of-range indexes fall back to -1; for example, with three entries, pos 3 or pos
			// -5 resets the selection.
			if (nbtList.size() > pos && pos >= 0) {
				// A DUMMY_KEY entry is the placeholder left by serialization. When content is
				// already loaded, saveSelectedStack first puts that content back into the list so
				// it is parsed again below.
				if (((class_2487) nbtList.method_10534(pos)).method_10545(DUMMY_KEY)) {
					saveSelectedStack();
				}
				this.content = class_1799.method_7915((class_2487) nbtList.method_10534(pos));
				this.notself = true;
				this.tome = content instanceof ItemStackWrap;
			} else
				setSelectedSlot(-1);
		}
		// A freshly loaded stack that is already empty is removed at once.
		updateEmpty();
	}

	/**
	 * synchronize content with NBT via compound
	 * to be used if passing in a stack
	 */
	private void prepareContent(class_2487 compound) {
		// Used by the constructor: content comes from the passed compound rather than the list. If
		// the selected list entry is the dummy, it is replaced by that content; otherwise the list
		// entry wins and is reloaded by prepareContent().
		class_2487 nbt = super.method_7969();
		if (nbt == null) {
			return;
		}
		this.content = class_1799.method_7915(compound);
		this.notself = true;
		this.tome = content instanceof ItemStackWrap;
		// Objects.requireNonNull throws here if the tome's tag has no ITEMS_KEY list.
		if (((class_2487) ((class_2499) Objects.requireNonNull(nbt.method_10580(ITEMS_KEY)))
				.method_10534(nbt.method_10550(SELECTED_KEY)))
				.method_10545(DUMMY_KEY)) {
			saveSelectedStack();
		} else
			prepareContent();
		updateEmpty();
	}

	/**
	 * adds item to tome
	 *
	 * @param stack the stack to add
	 */
	public void addToTome(class_1799 stack) {
		// Stacks for which method_7960 is true are ignored, and the addToFront setting decides
		// whether the entry goes to index 0 or to the end.
		if (!stack.method_7960()) {
			class_2487 nbtCompound = method_7948();
			if (!nbtCompound.method_10545(ITEMS_KEY)) {
				nbtCompound.method_10566(ITEMS_KEY, new class_2499());
			}
			class_2499 nbtList = nbtCompound.method_10554(ITEMS_KEY, 10);
			class_2487 entry = new class_2487();
			stack.method_7953(entry);
			if (ConfigManager.getConfig().addToFront)
				nbtList.method_10531(0, entry);
			else
				nbtList.add(entry);
		}
	}

	/**
	 * updates tome based on whether item is empty
	 */
	private void updateEmpty() {
		// Removes the selected entry once loaded content is used up, for example the last item of
		// a stack, returning the tome to -1.
		if(notself && content != null){
			if(content.method_7960()) {
				removeSelectedStack();
			}
		}
	}


	/**
	 * will set the selected stack to the selected slot
	 * @param pos position of stack to select
	 *            -1 to go back to tome
	 */
	private void setSelectedSlot(int pos) {
		// Writes pos without validation; prepareContent then loads that entry or, if it is out of
		// range, resets to -1.
		class_2487 nbt = super.method_7948();
		nbt.method_10569(SELECTED_KEY, pos);
		prepareContent();
	}

	/**
	 * will remove selected stack from NBT and tome
	 */
	public void removeSelectedStack() {
		class_2487 nbt = super.method_7969();
		if (nbt == null) {
			return;
		}
		if (nbt.method_10545(ITEMS_KEY) && nbt.method_10545(SELECTED_KEY)) {
			int pos = nbt.method_10550(SELECTED_KEY);
			class_2499 nbtList = nbt.method_10554(ITEMS_KEY, 10);
			// Only a valid index is removed, and entries after it shift down by one; afterwards
			// the tome is back on -1.
			if (pos < nbtList.size() && pos >= 0) {
				nbtList.method_10536(pos);
				content = null;
				tome = false;
				setSelectedSlot(-1);
			}
		}
	}

	/**
	 * will save the selected stack to NBT and select another one
	 *
	 * @param pos slot to select, -1 for the tome
	 */
	public void changeSelectedStack(int pos) {
		// Saving first keeps changes made to the current content, such as count or damage, before
		// the selection is reloaded from the list.
		saveSelectedStack();
		setSelectedSlot(pos);
	}

	/**
	 * writes the selected stack back into the NBT list
	 *
	 */
	public void saveSelectedStack() {
		// Unmorphed there is no content, so nothing is written.
		if (!notself)
			return;
		class_2487 nbt = super.method_7969();
		if (nbt == null) {
			return;
		}
		if (nbt.method_10545(ITEMS_KEY) && nbt.method_10545(SELECTED_KEY)) {
			class_2499 nbtList = nbt.method_10554(ITEMS_KEY, 10);

			int pos = nbt.method_10550(SELECTED_KEY);
			// Fix for someone having it too high.
			// Should never occur
			if (pos < nbtList.size() && pos >= 0) {
				// The entry at pos is overwritten with content's current form.
				class_2487 sel = content.method_7953(new class_2487());
				nbtList.method_10606(pos, sel);
			}
		}
	}

	/**
	 * Replaces the selected entry with a compound carrying only DUMMY_KEY, so the serialized tome
	 * does not also hold the content that method_7953 writes at the outer level. prepareContent
	 * and prepareContent(compound) put the real stack back.
	 */
	private void dummySelectedStack() {
		if (!notself)
			return;
		class_2487 nbt = super.method_7969();
		if (nbt == null) {
			return;
		}
		if (nbt.method_10545(ITEMS_KEY) && nbt.method_10545(SELECTED_KEY)) {
			class_2499 nbtList = nbt.method_10554(ITEMS_KEY, 10);

			int pos = nbt.method_10550(SELECTED_KEY);
			// Fix for someone having it too high.
			// Should never occur
			if (pos < nbtList.size() && pos >= 0) {
				class_2487 sel = new class_2487() {
					{
						this.method_10556(DUMMY_KEY, true);
					}

					public class_2520 method_10707() {
						return super.method_10553();
					}
				};
				nbtList.method_10606(pos, sel);
			}
		}
	}

	/**
	 * With nested wrappers, only the innermost morphed one returns to -1 on each call, so each
	 * call peels one layer.
	 */
	public void unmorph() {
		if(tome && ((ItemStackWrap) content).notself)
			((ItemStackWrap) content).unmorph();
		else
			changeSelectedStack(-1);
	}

	/**
	 * transform tome into item
	 *
	 * @param pos: position of item in nbt, -1 for own morphing, -2 for forcing it to do nothing to the tome
	 */
	synchronized public void morph(int pos) {
		// A pos of -2 or lower leaves this wrapper's selection alone but is still passed down to a
		// nested wrapper; any other pos acts on the innermost wrapper. For example, morph(2) on a
		// tome whose content is a wrapper selects entry 2 of that inner wrapper.
		if(pos==-1)
			unmorph();
		else if(tome)
			((ItemStackWrap) content).morph(pos);
		else if(pos>-2)
			changeSelectedStack(pos);
	}

	public boolean setContent(class_1799 stack){
		// Returns false when unmorphed. Otherwise the replacement goes to the innermost wrapper
		// that accepts it, and it is not written to the list until saveSelectedStack runs.
		if(!notself)
			return false;
		if(!tome || !((ItemStackWrap) content).setContent(stack))
			content = stack;
		return true;
	}

	public class_1799 getContent(){
		// Follows nested wrappers down to the innermost content, or returns this when unmorphed.
		if(!notself)
			return this;
		if(tome)
			return ((ItemStackWrap) content).getContent();
		return content;
	}

	/**
	 * One-shot flag read by method_7971: when set, a split takes from content directly, and the
	 * flag is cleared afterwards.
	 */
	public boolean detach = false;
	@Override
	public class_1799 method_7971(int amount) {
		// An amount of 0 or less returns field_8037. An amount below the innermost content's count
		// splits that content: with count 10 and amount 3, a copy of 3 is returned and 7 are left.
		// With detach set, the split goes to content, which may empty it and remove the entry.
		// Otherwise the whole tome is copied and returned, and this one's count falls by one.
		if(amount<=0)
			return class_1799.field_8037;
		if(notself && amount<getContent().method_7947())
		{
			var itemStack = getContent().method_7972();
			itemStack.method_7939(amount);
			getContent().method_7934(amount);
			return itemStack;
		}
		if(detach && notself && content!=null) {
			if(content instanceof ItemStackWrap wrap)
				wrap.detach = true;
			var itemStack = content.method_7971(amount);
			detach = false;
			updateEmpty();
			return itemStack;
		}
		class_1799 itemStack = this.method_7972();
		// Only the fields are reset here; SELECTED_KEY in the tag still holds the old index.
		this.notself = false;
		content = null;
		tome = false;
		super.method_7934(1);
		return itemStack;
	}

	@Override
	public boolean method_7960() {
		// updateEmpty runs first, so a used-up content is removed and the tome's own state is
		// reported instead.
		updateEmpty();
		return !this.notself ? super.method_7960() : this.content.method_7960();
	}

	@Override
	synchronized public class_2487 method_7953(class_2487 nbt) {
		// While morphed, the output is the content's own form. The tome's form, with its selected
		// entry turned into a dummy, is stored under ACTUAL_TOME_KEY in the content's "tag".
		if(!notself)
			return super.method_7953(nbt);
		this.content.method_7953(nbt);
		if (!nbt.method_10573("tag", 10)) {
			nbt.method_10566("tag", new class_2487());
		}
		class_2487 contentTag = nbt.method_10562("tag");

		dummySelectedStack();
		nbtNotself = false;
		class_2487 tomeNbt = super.method_7953(new class_2487());
		nbtNotself = true;
		if (!contentTag.method_10545(ACTUAL_TOME_KEY)) {
			contentTag.method_10566(ACTUAL_TOME_KEY,tomeNbt);
		}
		else {
			// If content is itself a morphed wrapper, its output already has a chain, so the new
			// link goes below the last existing one; the constructor reads that deepest level as
			// its own tag.
			class_2487 nested = contentTag;
			while (nested.method_10545(ACTUAL_TOME_KEY)){
				nested = nested.method_10562(ACTUAL_TOME_KEY).method_10562("tag");
			}
			nested.method_10566(ACTUAL_TOME_KEY, tomeNbt);
		}
		return nbt;
	}

	@Override
	public class_1799 method_7972() {
		if (this.method_7960()) {
			return field_8037;
		} else {
			// Copies are built by serializing and parsing, and the value of method_7965 is passed
			// on through method_7912. Serializing leaves the original's selected entry as a dummy
			// while its content field still holds the stack.
			class_1799 itemStack = new ItemStackWrap(Optional.ofNullable(this.method_7953(new class_2487())));
			itemStack.method_7912(this.method_7965());
			// In panic mode the original saves its content over the dummy and goes back to slot -1
			// after being copied.
			if(panic)
				changeSelectedStack(-1);
			return itemStack;
		}
	}

	@Override
	public String toString()
	{
		return "Akashic Tome" + (!notself ? "" : " of "+content.toString());
	}

	public void method_33262(class_1542 entity) {
		// Saves content first, so the selected entry holds the current stack rather than stale
		// data or a dummy. Then every stored entry, parsed into a stack, is handed to
		// class_5328.method_33263 with the entity.
		saveSelectedStack();
		class_2487 nbtCompound = super.method_7969();
		if (nbtCompound != null) {
			class_2499 nbtList = nbtCompound.method_10554(ITEMS_KEY, 10);
			class_5328.method_33263(entity, nbtList.stream().map(class_2487.class::cast).map(class_1799::method_7915));
		}
	}

	@Override
	public List<class_2561> method_7950(@Nullable class_1657 player, class_1836 context) {
		List<class_2561> ls;
		if(notself) {
			ls = content.method_7950(player, context);
			// The tome's name, formatted with field_1075, is appended unless the last line already
			// equals it, so nested wrappers add it only once.
			class_2561 watermark = ((class_5250) AkashicTome.TOME_ITEM.method_7848()).method_27692(class_124.field_1075);
			if (!watermark.equals(ls.get(ls.size() - 1)))
				ls.add(watermark);
		}
		else{
			ls = super.method_7950(player, context);
			// if statement should always be false but is here so if something screws up we can maybe save it
			class_2487 nbt = super.method_7969();
			if (nbt == null || !nbt.method_10545(ITEMS_KEY) || !nbt.method_10545(SELECTED_KEY)) {
				return ls;
			}
			// While unmorphed, a count line is added. On the client, either a hint follows or,
			// with bundleTooltip off and key code 340 held, one " - " line per entry naming the
			// item registered under its "id"; entries without "id" are skipped. Off the client,
			// the hint always follows, formatted with field_1061.
			class_2499 list = nbt.method_10554(ITEMS_KEY, 10);
			if (list.size() == 0)
				return ls;
			ls.add(class_2561.method_43469("akashictome.tooltip_count", list.size()));
			if(FabricLoader.getInstance().getEnvironmentType()== EnvType.CLIENT) {
				if (ConfigManager.getConfig().bundleTooltip || !class_3675.method_15987(class_310.method_1551().method_22683().method_4490(), 340))
					ls.add(class_2561.method_43471("akashictome.tooltip_hint").method_27692(class_124.field_1080));
				else
					list.stream().map(class_2487.class::cast).forEach(tag -> {
						if (tag.method_10545("id"))
							ls.add(((class_5250) class_2561.method_30163(" - ")).method_10852(class_7923.field_41178.method_10223(new class_2960(tag.method_10558("id"))).method_7848()));
					});
			}
			else
				ls.add(class_2561.method_43471("akashictome.tooltip_hint").method_27692(class_124.field_1061));

		}
		return ls;
	}

	@Override
	public Optional<class_5632> method_32347() {
		if(notself)
			return content.method_32347();
		// Unmorphed, a class_5631 is built only on the client with bundleTooltip on and key code
		// 340 held. Its list holds field_8037 first, then every stored entry in order, and it is
		// created with 6.
		if(!(FabricLoader.getInstance().getEnvironmentType()== EnvType.CLIENT) || !ConfigManager.getConfig().bundleTooltip || !class_3675.method_15987(class_310.method_1551().method_22683().method_4490(), 340))
			return Optional.empty();
		class_2371<class_1799> defaultedList = class_2371.method_10211();
		defaultedList.add(class_1799.field_8037);
		saveSelectedStack();
		class_2487 nbtCompound = super.method_7969();
		if (nbtCompound != null) {
			class_2499 nbtList = nbtCompound.method_10554(ITEMS_KEY, 10);
			nbtList.stream().map(class_2487.class::cast).map(class_1799::method_7915).forEach(defaultedList::add);
			return Optional.of(new class_5631(defaultedList, 6));
		}
		else
			return Optional.empty();
	}

	public class_1799 method_7910(class_1937 world, class_1309 user) {
		if(notself) {
			// method_7909 resolves to the content's item here, and that item finishes using
			// content. The result replaces content, and this wrapper is returned so it stays in
			// place.
			this.content = this.method_7909().method_7861(this.content, world, user);
			updateEmpty();
			return this;
		}
		return this.method_7909().method_7861(this, world, user);
	}

	// All of this is made to behave like the item it is pretending to be.
	@Override
	public class_1799 method_7977(@Nullable class_2561 name) {
		// Both branches return this wrapper, not content.
		if(!notself)
			super.method_7977(name);
		else
			content.method_7977(name);
		return this;
	}

	@Override
	public boolean method_7961() {
		return super.method_7961();
	}

	@Override
	public void method_27320(@Nullable class_1297 holder) {
		super.method_27320(holder);
		if(notself)
			content.method_27320(holder);
	}

	@Override
	@Nullable
	public class_1533 method_7945(){
		return super.method_7945();
	}

	@Override
	@Nullable
	public class_1297 method_27319() {
		return super.method_27319();
	}

	/**
	 * Set by method_7981 while a class_1813 item is used. While true, method_7986 reports true,
	 * method_7939 writes to the tome's own count, and method_7972 sends the original back to -1
	 * after copying.
	 */
	public boolean panic = false;

	@Override
	public boolean method_7986() {
		if(panic)
			return true;
		return !this.notself ? super.method_7986() : this.content.method_7986();
	}

	@Override
	public class_1792 method_7909() {
		// Besides notself, this needs content to be present and nbtNotself to be true.
		return this.notself && this.content != null && nbtNotself ? this.content.method_7909() : super.method_7909();
	}

	@Override
	public boolean method_31573(class_6862<class_1792> tag) {
		return !this.notself ? super.method_31573(tag) : this.content.method_31573(tag);
	}

	@Override
	public boolean method_31574(class_1792 item) {
		return !this.notself ? super.method_31574(item) : this.content.method_31574(item);
	}

	@Override
	public class_1269 method_7981(class_1838 context) {
		if(checkUseBlacklist())
			return class_1269.field_5811;

		// spawn eggs keep the tome in panic mode while being used
		if (method_7909() instanceof class_1813)
			panic = true;
		if(!notself)
			return super.method_7981(context);
		// panic is reset only after content's method_7981 returns.
		class_1269 ret = this.content.method_7981(context);
		panic = false;
		return ret;
	}

	@Override
	public float method_7924(class_2680 state) {
		return !this.notself ? super.method_7924(state) : this.content.method_7924(state);
	}

	@Override
	public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
		// Blacklisted content returns early with method_22430 on the hand's current stack.
		if(checkUseBlacklist())
			return class_1271.method_22430(user.method_5998(hand));

		return !this.notself ? super.method_7913(world, user, hand) : this.content.method_7913(world, user, hand);
	}

	@Override
	public int method_7914() {
		return !this.notself ? super.method_7914() : this.content.method_7914();
	}

	@Override
	public boolean method_7946() {
		return !this.notself ? super.method_7946() : this.content.method_7946();
	}

	@Override
	public boolean method_7963() {
		return !this.notself ? super.method_7963() : this.content.method_7963();
	}

	@Override
	public int method_7919() {
		return !this.notself ? super.method_7919() : this.content.method_7919();
	}

	@Override
	public void method_7974(int damage) {
		if(!notself)
			super.method_7974(damage);
		else
			this.content.method_7974(damage);
	}

	@Override
	public int method_7936() {
		return !this.notself ? super.method_7936() : this.content.method_7936();
	}

	@Override
	public boolean method_31578() {
		return !this.notself ? super.method_31578() : this.content.method_31578();
	}

	@Override
	public int method_31579() {
		return !this.notself ? super.method_31579() : this.content.method_31579();
	}

	@Override
	public int method_31580() {
		return !this.notself ? super.method_31580() : this.content.method_31580();
	}

	@Override
	public boolean method_31575(class_1735 slot, class_5536 clickType, class_1657 player) {
		return !this.notself ? super.method_31575(slot, clickType, player) : this.content.method_31575(slot, clickType, player);
	}

	@Override
	public boolean method_31576(class_1799 stack, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorStackReference) {
		return !this.notself ? super.method_31576(stack, slot, clickType, player, cursorStackReference) : this.content.method_31576(stack, slot, clickType, player, cursorStackReference);
	}

	@Override
	public void method_7979(class_1309 target, class_1657 attacker) {
		if(!notself)
			super.method_7979(target, attacker);
		else
			this.content.method_7979(target, attacker);
	}

	@Override
	public void method_7952(class_1937 world, class_2680 state, class_2338 pos, class_1657 miner) {
		if(!notself)
			super.method_7952(world, state, pos, miner);
		else
			this.content.method_7952(world, state, pos, miner);
	}

	@Override
	public boolean method_7951(class_2680 state) {
		return !this.notself ? super.method_7951(state) : this.content.method_7951(state);
	}

	@Override
	public class_1269 method_7920(class_1657 user, class_1309 entity, class_1268 hand) {
		if(checkUseBlacklist())
			return class_1269.field_5811;

		return !this.notself ? super.method_7920(user, entity, hand) : this.content.method_7920(user, entity, hand);
	}

	@Override
	public String method_7922() {
		return !this.notself ? super.method_7922() : this.content.method_7922();
	}

	@Override
	public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) {
		if(!notself)
			super.method_7917(world, entity, slot, selected);
		else
			this.content.method_7917(world, entity, slot, selected);
	}

	@Override
	public void method_7982(class_1937 world, class_1657 player, int amount) {
		if(!notself)
			super.method_7982(world, player, amount);
		else
			this.content.method_7982(world, player, amount);
	}

	@Override
	public int method_7935() {
		if(checkUseBlacklist())
			return 0;
		return !this.notself ? super.method_7935() : this.content.method_7935();
	}

	@Override
	public class_1839 method_7976() {
		if(checkUseBlacklist())
			return class_1839.field_8952;
		return !this.notself ? super.method_7976() : this.content.method_7976();
	}

	public void method_7930(class_1937 world, class_1309 user, int remainingUseTicks) {
		// Passes this wrapper, not content, to the item's method_7840; method_7909 selects
		// content's item while morphed.
		method_7909().method_7840(this, world, user, remainingUseTicks);
	}

	@Override
	public boolean method_7967() {
		return !this.notself ? super.method_7967() : this.content.method_7967();
	}

	@Override
	public boolean method_7985() {
		return !this.notself ? super.method_7985() : this.content.method_7985();
	}

	@Override
	@Nullable
	public class_2487 method_7969() {
		// While morphed, the tag accessors reach the content's compound, which is why this class
		// reads its own list through super.method_7969 and super.method_7948.
		return !this.notself ? super.method_7969() : this.content.method_7969();
	}

	@Override
	public class_2487 method_7948() {
		return !this.notself ? super.method_7948() : this.content.method_7948();
	}

	@Override
	public class_2487 method_7911(String key) {
		return !this.notself ? super.method_7911(key) : this.content.method_7911(key);
	}

	@Override
	@Nullable
	public class_2487 method_7941(String key) {
		return !this.notself ? super.method_7941(key) : this.content.method_7941(key);
	}

	@Override
	public void method_7983(String key) {
		if(!notself)
			super.method_7983(key);
		else
			this.content.method_7983(key);
	}

	@Override
	public class_2499 method_7921() {
		return !this.notself ? super.method_7921() : this.content.method_7921();
	}

	@Override
	public void method_7980(@Nullable class_2487 nbt) {
		if(!notself)
			super.method_7980(nbt);
		else
			this.content.method_7980(nbt);
	}

	@Override
	public class_2561 method_7964() {
		return !this.notself ? super.method_7964() : this.content.method_7964();
	}

	@Override
	public void method_7925() {
		if (!notself)
			super.method_7925();
		else
			this.content.method_7925();
	}

	@Override
	public boolean method_7938() {
		return !this.notself ? super.method_7938() : this.content.method_7938();
	}

	@Override
	public void method_30268(class_1799.class_5422 tooltipSection) {
		if(!notself)
			super.method_30268(tooltipSection);
		else
			this.content.method_30268(tooltipSection);
	}

	@Override
	public boolean method_7958() {
		return !this.notself ? super.method_7958() : this.content.method_7958();
	}

	@Override
	public class_1814 method_7932() {
		return !this.notself ? super.method_7932() : this.content.method_7932();
	}

	@Override
	public boolean method_7923() {
		return !this.notself ? super.method_7923() : this.content.method_7923();
	}

	@Override
	public void method_7978(class_1887 enchantment, int level) {
		if(!notself)
			super.method_7978(enchantment, level);
		else
			this.content.method_7978(enchantment, level);
	}

	@Override
	public boolean method_7942() {
		return !this.notself ? super.method_7942() : this.content.method_7942();
	}

	@Override
	public void method_7959(String key, class_2520 tag) {
		if(!notself)
			super.method_7959(key, tag);
		else
			this.content.method_7959(key, tag);
	}

	@Override
	public int method_7928(){
		return !this.notself ? super.method_7928() : this.content.method_7928();
	}

	@Override
	public void method_7927(int repairCost) {
		if(!notself)
			super.method_7927(repairCost);
		else
			this.content.method_7927(repairCost);
	}

	@Override
	public Multimap<class_1320, class_1322> method_7926(class_1304 slot) {
		return !this.notself ? super.method_7926(slot) : this.content.method_7926(slot);
	}

	@Override
	public void method_7916(class_1320 attribute, class_1322 modifier, @Nullable class_1304 slot) {
		if(!notself)
			super.method_7916(attribute, modifier, slot);
		else
			this.content.method_7916(attribute, modifier, slot);
	}

	@Override
	public class_2561 method_7954() {
		return !this.notself ? super.method_7954() : this.content.method_7954();
	}

	@Override
	public boolean method_7940(class_2378<class_2248> tagManager, class_2694 pos) {
		return !this.notself ? super.method_7940(tagManager, pos) : this.content.method_7940(tagManager, pos);
	}

	@Override
	public boolean method_7944(class_2378<class_2248> tagManager, class_2694 pos) {
		return !this.notself ? super.method_7944(tagManager, pos) : this.content.method_7944(tagManager, pos);
	}

	@Override
	public int method_7965() {
		return !this.notself ? super.method_7965() : this.content.method_7965();
	}

	@Override
	public void method_7912(int cooldown) {
		if(!notself)
			super.method_7912(cooldown);
		else
			this.content.method_7912(cooldown);
	}

	@Override
	public int method_7947() {
		return !this.notself ? super.method_7947() : this.content.method_7947();
	}

	@Override
	public void method_7939(int count) {
		// Unlike the other setters, this also checks panic: in panic mode the count goes to the
		// tome itself.
		if(!panic && notself)
			this.content.method_7939(count);
		else
			super.method_7939(count);
	}

	@Override
	public void method_7933(int amount) {
		if(!notself)
			super.method_7933(amount);
		else
			this.content.method_7933(amount);
	}

	@Override
	public void method_7934(int amount) {
		if(!notself)
			super.method_7934(amount);
		else
			this.content.method_7934(amount);
	}

	@Override
	public void method_7949(class_1937 world, class_1309 user, int remainingUseTicks) {
		if(!notself)
			super.method_7949(world, user, remainingUseTicks);
		else
			this.content.method_7949(world, user, remainingUseTicks);
	}

	@Override
	public boolean method_19267() {
		return !this.notself ? super.method_19267() : this.content.method_19267();
	}

	@Override
	public class_3414 method_21832() {
		return !this.notself ? super.method_21832() : this.content.method_21832();
	}

	@Override
	public class_3414 method_21833() {
		return !this.notself ? super.method_21833() : this.content.method_21833();
	}

	/**
	 * Pattern.matches needs the whole key to match, so the pattern "ab.*" matches "abc" but "b"
	 * does not. The first match wins, and an unmorphed tome is never blocked. method_7981,
	 * method_7913, method_7920, method_7935 and method_7976 return early when it is true.
	 */
	public boolean checkUseBlacklist() {
		if (!notself || content == null)
			return false;

		String key = content.method_7909().method_7876();

		for (String s : ConfigManager.getConfig().blacklistedUseItems) {
			if (Pattern.matches(s, key))
				return true;
		}

		return false;
	}
}
