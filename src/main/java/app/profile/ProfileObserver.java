/*
 * Updates one part of the profile screen from a LiveData value, choosing the part by the type
 * fixed at construction. Type 0 takes a Boolean that chooses between the signed-up layout and the
 * create-profile prompt. Type 1 takes a ChartSummary, 2 an Integer percentage, 3 an avatar URL, 4
 * a CurrentExperiment, and any other type a Challenge. Type 0 drives the rest of the screen: its
 * signed-up branch registers new ProfileObserver instances of types 3, 4 and 5 on the view model's
 * LiveData, tied to the fragment's view lifecycle. Each branch reads views through the fragment's
 * binding and sets visibility, text or image loads.
 */
package app.profile;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import app.binding.ProfileBinding;
import app.binding.VariantRowBinding;
import app.chart.ChartSummary;
import app.chart.CurrentExperiment;
import app.model.Challenge;
import app.reminder.ViewHelpersKt;
import app.ui.TypefaceSpan;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.melmevio.android.R;
import com.melmevio.android.ui.profile.ProfileFragment;
import com.melmevio.android.ui.profile.ProfileViewModel;
import com.melmevio.shared.firebase.data.Tier;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProfileObserver
implements Observer {
    /**
     * Supplies the binding, view model, view lifecycle owner and friend flag that the branches
     * read.
     */
    public final ProfileFragment fragment;
    /**
     * Fixed per instance. A value passed to onChanged must be of the class its type expects,
     * because each branch casts the object to that class.
     */
    public final int type;

    public ProfileObserver(ProfileFragment profileFragment, int type) {
        this.type = type;
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object object) {
        // The type selects which part of the profile screen this observer updates.
        switch (type) {
            case 0: {
                // True shows the create-profile prompt, handled in the else branch below; false
                // shows the full signed-up profile.
                Boolean showSignUp = (Boolean) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!showSignUp) {
                    View createProfileRoot = ((ProfileBinding) fragment.requireBinding()).createProfile.asLinearLayout();
                    Intrinsics.checkNotNullExpressionValue(createProfileRoot, "viewBinding.createProfile.root");
                    // 8 is View.GONE, so the create-profile row leaves the layout, while
                    // notFriendItems and anonymGroup become VISIBLE (0).
                    createProfileRoot.setVisibility(8);
                    Group notFriendItems = ((ProfileBinding) fragment.requireBinding()).notFriendItems;
                    Intrinsics.checkNotNullExpressionValue(notFriendItems, "viewBinding.notFriendItems");
                    notFriendItems.setVisibility(0);
                    Group anonymGroup = ((ProfileBinding) fragment.requireBinding()).anonymGroup;
                    Intrinsics.checkNotNullExpressionValue(anonymGroup, "viewBinding.anonymGroup");
                    anonymGroup.setVisibility(0);
                    // The avatar observer is attached only for a non-friend profile. The
                    // experiment observer is attached in both cases, because its own branch lays
                    // out the friend view.
                    if (!fragment.isFriend()) {
                        ((ProfileViewModel) fragment.getViewModel()).avatarUrl.observe(fragment.getViewLifecycleOwner(), new ProfileObserver(fragment, 3));
                    }
                    ((ProfileViewModel) fragment.getViewModel()).currentExperiment.observe(fragment.getViewLifecycleOwner(), new ProfileObserver(fragment, 4));
                    // Challenge images are also observed only for non-friends. After these
                    // observers, the three profile buttons get ProfileClickListener types 5, 6 and
                    // 7.
                    if (!fragment.isFriend()) {
                        ((ProfileViewModel) fragment.getViewModel()).challenge.observe(fragment.getViewLifecycleOwner(), new ProfileObserver(fragment, 5));
                    }
                    ((ProfileBinding) fragment.requireBinding()).firstButton.setOnClickListener(new ProfileClickListener(fragment, 5));
                    ((ProfileBinding) fragment.requireBinding()).secondButton.setOnClickListener(new ProfileClickListener(fragment, 6));
                    ((ProfileBinding) fragment.requireBinding()).thirdButton.setOnClickListener(new ProfileClickListener(fragment, 7));
                } else {
                    Group anonymGroup = ((ProfileBinding) fragment.requireBinding()).anonymGroup;
                    Intrinsics.checkNotNullExpressionValue(anonymGroup, "viewBinding.anonymGroup");
                    anonymGroup.setVisibility(8);
                    VariantRowBinding createProfile = ((ProfileBinding) fragment.requireBinding()).createProfile;
                    View createProfileRoot = createProfile.asLinearLayout();
                    Intrinsics.checkNotNullExpressionValue(createProfileRoot, "root");
                    createProfileRoot.setVisibility(0);
                    Button signUpButton = (MaterialButton) createProfile.value;
                    String signUpLabel = signUpButton.getContext().getString(R.string.label_settings_login_signup);
                    // The label is built as a span string so that one substring can be styled
                    // apart from the rest.
                    SpannableString signUpText = new SpannableString(signUpLabel);
                    String smallerPart = signUpButton.getContext().getString(R.string.label_settings_login_signup_smaller_part);
                    Intrinsics.checkNotNullExpressionValue(smallerPart, "context.getString(R.stri\u2026ogin_signup_smaller_part)");
                    // Finds the first case-sensitive occurrence of the smaller part, which must be
                    // present in the label, since setSpan rejects a start of -1. For example, a
                    // 4-character smaller part found at index 8 gets both spans over indices 8 to
                    // 12.
                    int start = StringsKt.indexOf(signUpText, smallerPart, 0, false);
                    // Shrinks that substring to 80% of the button's text size.
                    signUpText.setSpan(new RelativeSizeSpan(0.8f), start, smallerPart.length() + start, 33);
                    // Builds the regular font from resources and applies it over the same start
                    // and end as the size span, so only the smaller part changes face.
                    Typeface typeface = Typeface.create(ResourcesCompat.getFont(signUpButton.getContext(), R.font.roboto_regular), 0);
                    Intrinsics.checkNotNullExpressionValue(typeface, "create(\n                \u2026                        )");
                    signUpText.setSpan(new TypefaceSpan(typeface), start, smallerPart.length() + start, 33);
                    signUpButton.setOnClickListener(new ProfileClickListener(fragment, 8));
                    signUpButton.setText(signUpText);
                    TextView loginText = (TextView) createProfile.title;
                    // Clickable spans in a TextView receive taps only with a LinkMovementMethod,
                    // so both settings are made before the link text is applied.
                    loginText.setLinksClickable(true);
                    loginText.setMovementMethod(LinkMovementMethod.getInstance());
                    String loginLabel = loginText.getContext().getString(R.string.label_settings_login);
                    SpannableString loginSpannable = new SpannableString(loginLabel);
                    String linkPart = loginText.getContext().getString(R.string.label_settings_login_link_part);
                    Intrinsics.checkNotNullExpressionValue(linkPart, "context.getString(\n     \u2026                        )");
                    // The spannable, the substring to link and an OpenSettingsAction bound to this
                    // fragment go to the shared helper; the styled text appears only after setText
                    // on the next line.
                    ViewHelpersKt.setClickableSpan(loginSpannable, linkPart, new OpenSettingsAction(fragment));
                    loginText.setText(loginSpannable);
                }
                return;
            }
            case 1: {
                // Copies the summary's label and value into the lifetime-averages card.
                ChartSummary summary = (ChartSummary) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((TextView) ((ProfileBinding) fragment.requireBinding()).lifetimeAverages.summaryLabel).setText(summary.label);
                ((TextView) ((ProfileBinding) fragment.requireBinding()).lifetimeAverages.summaryValue).setText(summary.value);
                return;
            }
            case 2: {
                Integer percent = (Integer) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((ProfileBinding) fragment.requireBinding()).onPathPercentContainer.onPathPercentText.setText(percent + "%");
                // Exactly 100 picks the drawable rounded on all corners; any other value picks the
                // one rounded only at the start, so only a full bar closes both ends.
                int background = percent == null || percent.intValue() != 100 ? R.drawable.bg_progress_rounded_start
                        : R.drawable.bg_progress_rounded_all;
                ((View) ((ProfileBinding) fragment.requireBinding()).onPathPercentContainer.onPathPercentProgress).setBackgroundResource(background);
                ViewGroup.LayoutParams layoutParams = ((View) ((ProfileBinding) fragment.requireBinding()).onPathPercentContainer.onPathPercentProgress).getLayoutParams();
                ConstraintLayout.LayoutParams constraintParams;
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
                } else {
                    constraintParams = null;
                }
                if (constraintParams != null) {
                    // Turns the percent into the share of the parent width the bar may take. The
                    // division is done in float, so 45 gives 0.45f rather than 0. The existing
                    // params object is edited in place, and this step is skipped when the bar's
                    // parent is not a ConstraintLayout.
                    constraintParams.matchConstraintPercentWidth = percent.intValue() / 100.0f;
                }
                return;
            }
            case 3: {
                String url = (String) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null URL shows the placeholder drawable. Any non-null string, the empty string
                // included, starts a request.
                if (url != null) {
                    ImageView avatar = ((ProfileBinding) fragment.requireBinding()).avatar;
                    Intrinsics.checkNotNullExpressionValue(avatar, "viewBinding.avatar");
                    Context context = avatar.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
                    // Uses Coil's shared ImageLoader for the avatar's context. The enqueued
                    // request loads asynchronously into the avatar, shows the placeholder
                    // meanwhile, crossfades in and crops to a circle.
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    Context context2 = avatar.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    ImageRequest.Builder builder = new ImageRequest.Builder(context2);
                    builder.data(url);
                    builder.target(avatar);
                    builder.crossfade(true);
                    builder.placeholder(R.drawable.ic_profile_avatar_placeholder);
                    builder.transformations(new CircleCropTransformation());
                    imageLoader.enqueue(builder.build());
                } else {
                    ((ProfileBinding) fragment.requireBinding()).avatar.setImageResource(R.drawable.ic_profile_avatar_placeholder);
                }
                return;
            }
            case 4: {
                CurrentExperiment currentExperiment = (CurrentExperiment) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A non-friend profile fills the experiment card; a friend profile hides the
                // personal sections instead.
                if (!fragment.isFriend()) {
                    ((ProfileBinding) fragment.requireBinding()).headlineText.setText(currentExperiment.headline);
                    // Tier.Default shows only the try-experiment button; any other tier hides that
                    // button and shows the current experiment container.
                    if (currentExperiment.tier == Tier.Default) {
                        View tryButton = ((ProfileBinding) fragment.requireBinding()).currentExperiment.btnTryExperiment;
                        Intrinsics.checkNotNullExpressionValue(tryButton, "viewBinding.currentExperiment.btnTryExperiment");
                        tryButton.setVisibility(0);
                        View container = ((ProfileBinding) fragment.requireBinding()).currentExperiment.currentExperimentContainer;
                        Intrinsics.checkNotNullExpressionValue(container, "viewBinding.currentExper\u2026urrentExperimentContainer");
                        container.setVisibility(8);
                    } else {
                        View tryButton = ((ProfileBinding) fragment.requireBinding()).currentExperiment.btnTryExperiment;
                        Intrinsics.checkNotNullExpressionValue(tryButton, "viewBinding.currentExperiment.btnTryExperiment");
                        tryButton.setVisibility(8);
                        View container = ((ProfileBinding) fragment.requireBinding()).currentExperiment.currentExperimentContainer;
                        Intrinsics.checkNotNullExpressionValue(container, "viewBinding.currentExper\u2026urrentExperimentContainer");
                        // The container then shows the experiment's name, its description, and a
                        // ProfileClickListener of type 9 on taps of the name.
                        container.setVisibility(0);
                        ((ProfileBinding) fragment.requireBinding()).currentExperiment.currentExperimentName.setText(currentExperiment.name);
                        ((ProfileBinding) fragment.requireBinding()).currentExperiment.currentExperimentName.setOnClickListener(new ProfileClickListener(fragment, 9));
                        ((ProfileBinding) fragment.requireBinding()).currentExperiment.currentExperimentDescription.setText(currentExperiment.description);
                        View onPathTitle = ((ProfileBinding) fragment.requireBinding()).currentExperiment.currentExperimentOnpathTitle;
                        Intrinsics.checkNotNullExpressionValue(onPathTitle, "viewBinding.currentExper\u2026rentExperimentOnpathTitle");
                        // With an on-path count of 0, the title and text become INVISIBLE (4)
                        // rather than GONE, so they keep their space in the layout; any other
                        // count shows both (0).
                        onPathTitle.setVisibility(currentExperiment.onPathCount == 0 ? 4 : 0);
                        View onPath = ((ProfileBinding) fragment.requireBinding()).currentExperiment.currentExperimentOnPath;
                        Intrinsics.checkNotNullExpressionValue(onPath, "viewBinding.currentExper\u2026t.currentExperimentOnPath");
                        onPath.setVisibility(currentExperiment.onPathCount != 0 ? 0 : 4);
                        ((ProfileBinding) fragment.requireBinding()).currentExperiment.currentExperimentOnPath.setText(currentExperiment.onPathText);
                    }
                } else {
                    View container = ((ProfileBinding) fragment.requireBinding()).container;
                    Intrinsics.checkNotNullExpressionValue(container, "viewBinding.container");
                    // Sets only the top padding to 0 and keeps the left, right and bottom values.
                    container.setPadding(container.getPaddingLeft(), 0, container.getPaddingRight(), container.getPaddingBottom());
                    Group notFriendItems = ((ProfileBinding) fragment.requireBinding()).notFriendItems;
                    Intrinsics.checkNotNullExpressionValue(notFriendItems, "viewBinding.notFriendItems");
                    // Hides notFriendItems again, undoing the VISIBLE that case 0 set for the
                    // signed-up layout. The experiment, percentage and averages cards are hidden
                    // with it.
                    notFriendItems.setVisibility(8);
                    View experimentRoot = ((ProfileBinding) fragment.requireBinding()).currentExperiment.getRoot();
                    Intrinsics.checkNotNullExpressionValue(experimentRoot, "viewBinding.currentExperiment.root");
                    experimentRoot.setVisibility(8);
                    View percentCard = (MaterialCardView) ((ProfileBinding) fragment.requireBinding()).onPathPercentContainer.onPathPercentCard;
                    Intrinsics.checkNotNullExpressionValue(percentCard, "viewBinding.onPathPercentContrainer.root");
                    percentCard.setVisibility(8);
                    View averagesRoot = ((ProfileBinding) fragment.requireBinding()).lifetimeAverages.getRoot();
                    Intrinsics.checkNotNullExpressionValue(averagesRoot, "viewBinding.lifetimeAverages.root");
                    averagesRoot.setVisibility(8);
                }
                return;
            }
            default: {
                // Every type other than 0 to 4 lands here, so type 5 and any unknown value are
                // treated as a Challenge.
                Challenge challenge = (Challenge) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A blank image URL, empty or whitespace only, leaves the image view as it was.
                // This request sets no placeholder.
                if (!StringsKt.isBlank(challenge.getImageURL())) {
                    ImageView image = ((ProfileBinding) fragment.requireBinding()).currentExperiment.currentExperimentImage;
                    Intrinsics.checkNotNullExpressionValue(image, "");
                    String url = challenge.getImageURL();
                    Context context = image.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    Context context2 = image.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    ImageRequest.Builder builder = new ImageRequest.Builder(context2);
                    builder.data(url);
                    builder.target(image);
                    // RequestErrorReporter is registered to receive this request's load callbacks.
                    builder.listener(new RequestErrorReporter());
                    // Enqueued in Coil's shared loader, so the image arrives asynchronously after
                    // onChanged returns.
                    imageLoader.enqueue(builder.build());
                }
                return;
            }
        }
    }
}
