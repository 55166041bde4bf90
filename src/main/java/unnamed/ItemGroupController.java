/*
 * Groups GroupItem objects under one controller and pushes shared layout and colour state onto
 * each item's ItemView, and onto the Android View behind its ViewHandle when one exists. The
 * constructor claims the given items, registers the controller in the host's overlays list, copies
 * the host's current and target insets and background colour, and applies them once. applyLayout
 * walks the items from last to first, sizing and showing each one along the side chosen by its
 * kind, and feeds a running value into the margins of earlier items. applyColor recolours every
 * unlocked item. Both methods write to a view only when the cached value differs.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class ItemGroupController {
    public int counter;
    public boolean enabled;
    /**
     * Assigned last in the constructor, after the initial applyLayout and applyColor; those two
     * read only the copied insets and the colour argument.
     */
    public final ViewOverlayHolder host;
    /**
     * Items this controller owns, in the order they were given; each item's controller field
     * points back here.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Both start at zr.e and are replaced by the host's values on registration; applyLayout copies
     * both onto every item before using them.
     */
    public zr currentInsets = zr.e;
    public zr targetInsets = zr.e;

    /**
     * Claims every item before touching the host, so a list that is rejected with an exception
     * leaves the host's overlays unchanged.
     */
    public ItemGroupController(ViewOverlayHolder viewOverlayHolder, ArrayList list) {
        attachItems(list, false);
        attachItems(list, true);
        ArrayList overlays = viewOverlayHolder.overlays;
        // Registration and the initial apply happen only when the host does not already list this
        // controller.
        if (!overlays.contains(this)) {
            overlays.add(this);
            this.currentInsets = viewOverlayHolder.currentInsets;
            this.targetInsets = viewOverlayHolder.targetInsets;
            applyLayout();
            applyColor(viewOverlayHolder.backgroundColor);
        }
        this.host = viewOverlayHolder;
    }

    /**
     * Only the pass with attach true changes anything: it sets each item's controller to this and
     * appends the item to items, in list order. On a conflict, the items before the offending one
     * stay claimed and appended.
     */
    public final void attachItems(List list, boolean attach) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            GroupItem groupItem = (GroupItem) list.get(i);
            if (true == attach) {
                ItemGroupController itemGroupController = groupItem.controller;
                if (itemGroupController != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(groupItem);
                    sb.append(" (");
                    sb.append(i + 1);
                    sb.append("/");
                    sb.append(size);
                    sb.append(") is already controlled by ");
                    sb.append(itemGroupController);
                    sb.append(" but is still added to ");
                    sb.append(this);
                    // For example, if the second of five items is already owned by another
                    // controller, the message reads item (2/5) is already controlled by other but
                    // is still added to this, built from each object's toString.
                    throw new IllegalStateException(sb.toString());
                }
                groupItem.controller = this;
                this.items.add(groupItem);
            }
        }
    }

    /**
     * Walks the items from last to first, and locked items keep their colour.
     */
    public final void applyColor(int color) {
        for (int i = this.items.size() - 1; i >= 0; i--) {
            GroupItem groupItem = (GroupItem) this.items.get(i);
            if (!groupItem.locked) {
                ColorDrawable background = groupItem.background;
                // The cached color avoids redundant setBackground calls; the item's single
                // ColorDrawable is recoloured in place and then reassigned as the background.
                if (groupItem.color != color) {
                    groupItem.color = color;
                    background.setColor(color);
                    ItemView itemView = groupItem.itemView;
                    itemView.background = background;
                    ViewHandle viewHandle = itemView.handle;
                    // Without a handle, only the ItemView's cached fields change.
                    if (viewHandle != null) {
                        ((View) viewHandle.raw).setBackground(background);
                    }
                }
            }
        }
    }

    /**
     * Iterates from the last item to the first, so each item's margins come from a running value
     * built from the items after it in the list. The side handled depends on kind: 1 uses field a
     * with width, 2 uses b with height, 4 uses c with width and 8 uses d with height. Any other
     * kind leaves inset at 0, so the item is hidden and contributes zr.e.
     */
    public final void applyLayout() {
        zr insetsMax = zr.e;
        for (int index = this.items.size() - 1; index >= 0; index--) {
            GroupItem groupItem = (GroupItem) this.items.get(index);
            zr current = this.currentInsets;
            zr target = this.targetInsets;
            groupItem.currentInsets = current;
            groupItem.targetInsets = target;
            ItemView itemView = groupItem.itemView;
            // Margins follow fields a, b, c and d as left, top, right and bottom, and are
            // rewritten only when they differ.
            if (!itemView.margins.equals(insetsMax)) {
                itemView.margins = insetsMax;
                ViewHandle viewHandle = itemView.handle;
                if (viewHandle != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHandle.params;
                    layoutParams.leftMargin = insetsMax.a;
                    layoutParams.topMargin = insetsMax.b;
                    layoutParams.rightMargin = insetsMax.c;
                    layoutParams.bottomMargin = insetsMax.d;
                    ((View) viewHandle.raw).setLayoutParams(layoutParams);
                }
            }
            zr insetsOf = zr.e;
            int inset = 0;
            int kind = groupItem.kind;
            // Example: kind 1 with current a = 24 and target a = 32 sets the width to 32, makes
            // the item visible and merges zr.c(24, 0, 0, 0) into the running value.
            if (kind == 1) {
                inset = groupItem.currentInsets.a;
                int width = groupItem.targetInsets.a;
                if (itemView.width != width) {
                    itemView.width = width;
                    ViewHandle viewHandle2 = itemView.handle;
                    if (viewHandle2 != null) {
                        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) viewHandle2.params;
                        layoutParams2.width = width;
                        ((View) viewHandle2.raw).setLayoutParams(layoutParams2);
                    }
                }
                insetsOf = zr.c(inset, 0, 0, 0);
            } else if (kind == 2) {
                inset = groupItem.currentInsets.b;
                int height = groupItem.targetInsets.b;
                if (itemView.height != height) {
                    itemView.height = height;
                    ViewHandle viewHandle3 = itemView.handle;
                    if (viewHandle3 != null) {
                        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) viewHandle3.params;
                        layoutParams3.height = height;
                        ((View) viewHandle3.raw).setLayoutParams(layoutParams3);
                    }
                }
                insetsOf = zr.c(0, inset, 0, 0);
            } else if (kind == 4) {
                inset = groupItem.currentInsets.c;
                int width = groupItem.targetInsets.c;
                if (itemView.width != width) {
                    itemView.width = width;
                    ViewHandle viewHandle4 = itemView.handle;
                    if (viewHandle4 != null) {
                        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) viewHandle4.params;
                        layoutParams4.width = width;
                        ((View) viewHandle4.raw).setLayoutParams(layoutParams4);
                    }
                }
                insetsOf = zr.c(0, 0, inset, 0);
            } else if (kind == 8) {
                inset = groupItem.currentInsets.d;
                int height = groupItem.targetInsets.d;
                if (itemView.height != height) {
                    itemView.height = height;
                    ViewHandle viewHandle5 = itemView.handle;
                    if (viewHandle5 != null) {
                        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) viewHandle5.params;
                        layoutParams5.height = height;
                        ((View) viewHandle5.raw).setLayoutParams(layoutParams5);
                    }
                }
                insetsOf = zr.c(0, 0, 0, inset);
            }
            // An item shows only when the current inset on its side is positive; visibility 0 is
            // View.VISIBLE and 8 is View.GONE, so a hidden item takes no layout space.
            boolean visible = inset > 0;
            if (itemView.visible != visible) {
                itemView.visible = visible;
                ViewHandle viewHandle6 = itemView.handle;
                if (viewHandle6 != null) {
                    ((View) viewHandle6.raw).setVisibility(visible ? 0 : 8);
                }
            }
            // Both alphas switch between fully opaque and fully transparent, in step with
            // visibility.
            groupItem.setContentAlpha(inset > 0 ? 1.0f : 0.0f);
            groupItem.setBackgroundAlpha(inset > 0 ? 1.0f : 0.0f);
            // The merged value becomes the margins of the next item visited, which is the item
            // before this one in the list.
            insetsMax = zr.a(insetsMax, insetsOf);
        }
    }
}
