/*
 * Plain data holder for one menu entry: its label, icon, category and feature ids, and flags for
 * whether it is a group and whether it has children; the constructor's argument order differs from
 * the field order.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters.drawerExpandableList;

import android.graphics.drawable.Drawable;

public class MenuModel {

    String menuName;
    Drawable featureIcon;
    public int categoryId;
    public int featureId;
    public boolean hasChildren;
    public boolean isGroup;

    public MenuModel(String menuName, int categoryId, Drawable featureIcon, int featureId, boolean isGroup, boolean hasChildren) {
        this.categoryId = categoryId;
        this.menuName = menuName;
        this.featureIcon = featureIcon;
        this.featureId = featureId;
        this.isGroup = isGroup;
        this.hasChildren = hasChildren;
    }
}
