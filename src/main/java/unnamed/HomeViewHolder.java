/*
 * Looks up the home screen's views once from a root view and keeps them in final fields. It then
 * groups them into lists so related views can be handled together. Some views, such as the status
 * card and most icons, are held only in those lists. lockableViews gathers the selected-config
 * container, the VPN toggle, every action button and every input field into one set.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.dtdomau.pro.R;

public final class HomeViewHolder {

    public final View rootView;
    public final ImageView backgroundImageView;
    public final ImageView appLogoImage;
    public final CardView localIpCard;
    public final CardView pingCard;
    public final CardView cdnCountCard;
    public final CardView connectionCard;
    public final CardView adsTimerCard;
    public final LinearLayout selectedConfigContainer;
    public final LinearLayout usernameInputContainer;
    public final LinearLayout passwordInputContainer;
    public final LinearLayout uuidInputContainer;
    public final ImageView updateActionIcon;
    public final TextView selectedConfigNameText;
    public final TextView selectedConfigModeText;
    public final TextView localIpText;
    public final TextView pingText;
    public final TextView cdnCountText;
    public final TextView vpnStatusText;
    public final TextView adsTimerText;
    public final TextView adsRemainingText;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final EditText uuidInput;
    public final AppCompatButton vpnToggleButton;
    public final LinearLayout updateActionButton;
    public final LinearLayout logActionButton;
    public final LinearLayout pageActionButton;
    public final LinearLayout menuActionButton;
    public final LinearLayout adsRewardButton;
    public final ProgressBar adsProgressBar;
    public final View adBannerContainer;

    public final java.util.ArrayList<CardView> cardViews;
    public final java.util.ArrayList<LinearLayout> configAndInputContainers;
    public final java.util.ArrayList<LinearLayout> actionButtons;
    public final java.util.ArrayList<TextView> infoTextViews;
    public final java.util.ArrayList<EditText> inputFields;
    public final java.util.ArrayList<ImageView> iconViews;
    public final java.util.ArrayList<TextView> statusTextViews;
    public final ObjectSet lockableViews;

    /**
     * findViewById returns null for an id not in the inflated layout, so any field or list entry
     * can be null. Only the config container and toggle button are null-checked, and only where
     * they go into the set.
     */
    public HomeViewHolder(View root) {
        final View view = root;
        rootView = view;
        backgroundImageView = view.findViewById(R.id.backgroundImageView);
        appLogoImage = view.findViewById(R.id.appLogoImage);
        localIpCard = view.findViewById(R.id.localIpCard);
        pingCard = view.findViewById(R.id.pingCard);
        cdnCountCard = view.findViewById(R.id.cdnCountCard);
        connectionCard = view.findViewById(R.id.connectionCard);
        // The status card is kept only as a local and is reachable afterwards only as the first
        // entry of cardViews.
        CardView vpnStatusCard = view.findViewById(R.id.vpnStatusCard);
        adsTimerCard = view.findViewById(R.id.adsTimerCard);
        selectedConfigContainer = view.findViewById(R.id.selectedConfigContainer);
        usernameInputContainer = view.findViewById(R.id.usernameInputContainer);
        passwordInputContainer = view.findViewById(R.id.passwordInputContainer);
        uuidInputContainer = view.findViewById(R.id.uuidInputContainer);
        // These seven icons are locals, reachable later only through iconViews.
        ImageView selectedConfigIcon = view.findViewById(R.id.selectedConfigIcon);
        ImageView selectedConfigChevronIcon = view.findViewById(R.id.selectedConfigChevronIcon);
        ImageView usernameFieldIcon = view.findViewById(R.id.usernameFieldIcon);
        ImageView passwordFieldIcon = view.findViewById(R.id.passwordFieldIcon);
        ImageView passwordVisibilityToggle = view.findViewById(R.id.passwordVisibilityToggle);
        ImageView uuidFieldIcon = view.findViewById(R.id.uuidFieldIcon);
        ImageView uuidVisibilityToggle = view.findViewById(R.id.uuidVisibilityToggle);
        updateActionIcon = view.findViewById(R.id.updateActionIcon);
        // Several fields are copied into same-named locals right after lookup, and the list
        // builders below read those locals.
        ImageView updateActionIcon = this.updateActionIcon;
        ImageView logActionIcon = view.findViewById(R.id.logActionIcon);
        ImageView pageActionIcon = view.findViewById(R.id.pageActionIcon);
        ImageView menuActionIcon = view.findViewById(R.id.menuActionIcon);
        selectedConfigNameText = view.findViewById(R.id.selectedConfigNameText);
        TextView selectedConfigNameText = this.selectedConfigNameText;
        selectedConfigModeText = view.findViewById(R.id.selectedConfigModeText);
        TextView selectedConfigModeText = this.selectedConfigModeText;
        localIpText = view.findViewById(R.id.localIpText);
        TextView localIpText = this.localIpText;
        pingText = view.findViewById(R.id.pingText);
        TextView pingText = this.pingText;
        cdnCountText = view.findViewById(R.id.cdnCountText);
        TextView cdnCountText = this.cdnCountText;
        vpnStatusText = view.findViewById(R.id.vpnStatusText);
        adsTimerText = view.findViewById(R.id.adsTimerText);
        TextView adsTimerText = this.adsTimerText;
        adsRemainingText = view.findViewById(R.id.adsRemainingText);
        TextView adsRemainingText = this.adsRemainingText;
        usernameInput = view.findViewById(R.id.usernameInput);
        passwordInput = view.findViewById(R.id.passwordInput);
        uuidInput = view.findViewById(R.id.uuidInput);
        vpnToggleButton = view.findViewById(R.id.vpnToggleButton);
        AppCompatButton appCompatButton = vpnToggleButton;
        updateActionButton = view.findViewById(R.id.updateActionButton);
        // vpnStatusText goes into statusTextViews but is left out of infoTextViews.
        TextView vpnStatusText2 = vpnStatusText;
        logActionButton = view.findViewById(R.id.logActionButton);
        pageActionButton = view.findViewById(R.id.pageActionButton);
        menuActionButton = view.findViewById(R.id.menuActionButton);
        adsRewardButton = view.findViewById(R.id.adsRewardButton);
        adsProgressBar = view.findViewById(R.id.adsProgress);
        adBannerContainer = view.findViewById(R.id.adBannerContainer);
        // cardViews holds five cards; connectionCard is not among them and is reachable only
        // through its field.
        cardViews = ListUtils.asList(
                vpnStatusCard,
                localIpCard,
                pingCard,
                cdnCountCard,
                adsTimerCard
        );
        // Order follows the layout fields: the config container first, then username, password and
        // uuid containers.
        configAndInputContainers = ListUtils.asList(
                selectedConfigContainer,
                usernameInputContainer,
                passwordInputContainer,
                uuidInputContainer
        );
        // Five buttons in the order update, log, page, menu, ads reward; this list is also added
        // whole to the set below.
        actionButtons = ListUtils.asList(
                updateActionButton,
                logActionButton,
                pageActionButton,
                menuActionButton,
                adsRewardButton
        );
        // Seven text views; vpnStatusText is left out, while the config, network-info and ads
        // texts are included.
        infoTextViews = ListUtils.asList(
                selectedConfigNameText,
                selectedConfigModeText,
                localIpText,
                pingText,
                cdnCountText,
                adsTimerText,
                adsRemainingText
        );
        inputFields = ListUtils.asList(
                usernameInput,
                passwordInput,
                uuidInput
        );
        // Eleven icons, of which only updateActionIcon is also a field; the background image and
        // app logo are in no list.
        iconViews = ListUtils.asList(
                selectedConfigIcon,
                selectedConfigChevronIcon,
                usernameFieldIcon,
                passwordFieldIcon,
                passwordVisibilityToggle,
                uuidFieldIcon,
                uuidVisibilityToggle,
                updateActionIcon,
                logActionIcon,
                pageActionIcon,
                menuActionIcon
        );
        // localIpText, pingText and cdnCountText are in both this list and infoTextViews, so
        // changes made through either list reach them.
        statusTextViews = ListUtils.asList(
                localIpText,
                pingText,
                cdnCountText,
                vpnStatusText2
        );
        // The set is filled after actionButtons and inputFields exist, since both lists are added
        // to it whole.
        ObjectSet set = BaseLogger.createPool();
        if (selectedConfigContainer != null) {
            set.add(selectedConfigContainer);
        }
        if (appCompatButton != null) {
            set.add(appCompatButton);
        }
        set.addAll(actionButtons);
        set.addAll(inputFields);
        // lockableViews keeps whatever BaseLogger.retain returns for the filled set, not the set
        // variable itself.
        lockableViews = BaseLogger.retain(set);
    }
}
