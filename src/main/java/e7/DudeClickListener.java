/*
 * Handles clicks on promo entries in one of two ways, chosen by the constructor used. The
 * MenuFragment form hands the model held in a Kotlin ObjectRef to openPromoLink. The Context form
 * fills placeholders in the model's target URL and opens it through DataCleaner.openUrl.
 */
package e7;

import android.content.Context;
import android.view.View;

import com.torvobex.messagetroll.ui.screen.menu.MenuFragment;
import com.helper.data.model.DudeModel;

import kotlin.text.StringsKt;

import db.DataCleaner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DudeClickListener implements View.OnClickListener {
    /**
     * 0 for the MenuFragment constructor, 1 for the Context one; onClick treats every value other
     * than 0 like 1.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    public DudeClickListener(Context context, DudeModel dudeModel) {
        this.mode = 1;
        this.owner = context;
        this.payload = dudeModel;
    }

    public DudeClickListener(MenuFragment menuFragment, Ref.ObjectRef dudeModelRef) {
        this.mode = 0;
        this.owner = menuFragment;
        this.payload = dudeModelRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MenuFragment menuFragment = (MenuFragment) this.owner;
                // The ref's element is read at click time, so whatever model it holds then is
                // used, not the one present at construction.
                Ref.ObjectRef dudeModelRef = (Ref.ObjectRef) this.payload;
                menuFragment.openPromoLink((DudeModel) dudeModelRef.element);
                return;
            default:
                Context context = (Context) this.owner;
                DudeModel dudeModel = (DudeModel) this.payload;
                String link = dudeModel.getTargetUrl();
                // A null target URL throws NullPointerException here before anything opens.
                Intrinsics.checkNotNull(link);
                // Replaces every literal {SOURCE} with 1 and every {ADS_TYPE} with native,
                // case-sensitively; a link ending src={SOURCE}&t={ADS_TYPE} becomes
                // src=1&t=native.
                DataCleaner.openUrl(context, StringsKt.replace(StringsKt.replace(link, "{SOURCE}", "1", false), "{ADS_TYPE}", "native", false));
                return;
        }
    }
}
