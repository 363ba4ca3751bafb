/*
 * Shows a control tile whose icon depends on the ItemControl it is given. Controls that name an
 * app package get that app's launcher icon, loaded through Glide with a centre crop and rounded
 * corners; controls without a package get a built-in image chosen by their numeric type. The
 * background is built from a width-derived size and the alpha value passed in, and is rebuilt
 * whenever applyAlpha is called. setItemControl must be called after construction before the tile
 * shows an icon. getAppIcon looks up the launcher activity when the control carries no ItemIcon of
 * its own.
 */
package app.widget2;

import app.tasks.CoroutineScopes;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.UserHandle;
import android.widget.Toast;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;
import com.calrinia.galnovio.model.ItemControl;
import com.calrinia.galnovio.model.ItemIcon;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.MultiTransformation;

import java.util.List;

public class ControlItemView extends ToggleTile {
    public final Context context;
    public ItemControl control;
    public ControlItemView(Context context) {
        // Defaults to the screen width from CoroutineScopes, and passes a fixed color parsed from
        // a hex string as the alpha argument.
        this(context, CoroutineScopes.screenWidth(context), Color.parseColor("#99000000"));
    }
    public ItemControl getItemControl() {
        return control;
    }
    public ControlItemView(Context context, int width, int alpha) {
        super(context, width, alpha);
        this.context = context;
        // Calling applyAlpha here gives the tile its background as soon as it is built, using the
        // inherited width field.
        applyAlpha(alpha);
    }
    @Override
    public void applyAlpha(int newAlpha) {
        // The size argument is 35% of the width in integer math, e.g. width 1080 gives 1080 * 35 /
        // 100 = 378.
        setBackground(CoroutineScopes.createBackground(
                width * 35 / 100, newAlpha
        ));
    }

    public void setItemControl(ItemControl itemControl){
        // With no stored context the method returns without storing the control, so any previous
        // control and icon stay in place.
        if (context == null) return;
        this.control = itemControl;
        String pkg = control.pkg;
        if(pkg != null){
            ItemIcon iconPkg = control.itemIcon;
            // Padding is 2.4% of the width, truncated, e.g. 1080 * 2.4 / 100 = 25.92, giving 25
            // pixels on each side.
            int padding = (int) ((width * 2.4f)/100);
            icon.setPadding(padding,padding,padding,padding);
            // Launcher activities are scanned only when the control has no ItemIcon. The result is
            // not stored back on the control, so the scan repeats on each call.
            if(iconPkg == null){
                iconPkg = getAppIcon(getContext().getApplicationContext(), control.pkg, control.className);
            }
            // Glide scales each request to 200x200, center-crops it, then rounds it with a
            // 46-pixel radius.
            RequestOptions requestOptions = new RequestOptions()
                    .override(200, 200)
                    .transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(46)));
            // If neither source yields an icon, the method returns and the icon view keeps
            // whatever image it already shows.
            if(iconPkg == null)return;
            Drawable appIcon = iconPkg.icon;
            if(appIcon != null){
                try {
                    Glide.with(icon).load(iconPkg.icon)
                            .apply(requestOptions)
                            .into(icon);
                }catch (Exception ex){
                    // On a load failure the user gets a short toast from a string resource, and
                    // the icon falls back to a fixed drawable resource.
                    Toast.makeText(getContext(), 2131951876, Toast.LENGTH_SHORT).show();
                    icon.setImageResource(2131231288);
                }
            }else {
                icon.setImageResource(2131231288);
            }
        }else {
            // Built-in controls: the icon depends on the control type
            switch (control.type) {
                case 1:
                    icon.setImageResource(2131231217);
                    break;
                case 2:
                    icon.setImageResource(2131231275);
                    break;
                case 3:
                    icon.setImageResource(2131231187);
                    break;
                case 4:
                    icon.setImageResource(2131231195);
                    break;
                case 5:
                    icon.setImageResource(2131231263);
                    break;
                case 7:
                    icon.setImageResource(2131231182);
                    // After the resource is set, the image level comes from getPer of the battery
                    // status, so a drawable that uses levels can reflect it.
                    icon.setImageLevel(CoroutineScopes.getBatteryStatus(getContext()).getPer());
                    break;
                case 8:
                    icon.setImageResource(2131231237);
                    break;
                case 9:
                    icon.setImageResource(2131231268);
                    break;
                case 10:
                    icon.setImageResource(2131231210);
                    break;
                case 12:
                    icon.setImageResource(2131231247);
                    break;
            }
        }
    }
    private ItemIcon getAppIcon(Context context,String packageName,String className){
        // On API 26 and above the lookup goes through LauncherApps across every profile it
        // returns. Older versions query the package manager for MAIN/LAUNCHER activities instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            List<UserHandle> profiles = launcherApps.getProfiles();
            for (UserHandle profile : profiles) {
                List<LauncherActivityInfo> activityList = launcherApps.getActivityList(null, profile);
                for (LauncherActivityInfo activityInfo : activityList) {
                    String packageid = activityInfo.getComponentName().getPackageName();
                    String classid = activityInfo.getName();
                    // Package and class must both match, and the first match wins. Its icon is
                    // fetched with density 0, which asks for the default density.
                    if (packageid.equals(packageName) && className.equals(classid)) {
                        return new ItemIcon(packageName,className,activityInfo.getLabel().toString(),activityInfo.getIcon(0));
                    }
                }
            }
        } else {
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> apps =  context.getPackageManager().queryIntentActivities(mainIntent, 0);
            for (ResolveInfo ri : apps) {
                String packageid = ri.activityInfo.packageName;
                String classid = ri.activityInfo.name;
                if (packageid.equals(packageName) && className.equals(classid)) {
                    return new ItemIcon(packageName,className,ri.loadLabel(context.getPackageManager()).toString(),ri.loadIcon(context.getPackageManager()));
                }
            }
        }
        // No launcher activity matched; setItemControl treats this null as having no icon.
        return null;
    }
}
