/*
 * Lets one class serve as three unrelated callbacks; target and argument hold whatever the chosen
 * constructor stored. The Context constructor pairs with subscribe, which deletes gallery images
 * as a Single source. The h_2 constructor pairs with a, and the AddConversationFragment
 * constructor pairs with onToggled, which builds or updates the view model's conversation and
 * inserts it. Each method casts the fields to its own constructor's types, so calling it on an
 * instance built by another constructor throws ClassCastException.
 */
package app.gallery;

import android.content.Context;

import androidx.media2.player.MediaPlayer2;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.torvobex.messagetroll.ui.screen.addconversation.AddConversationFragment;
import com.torvobex.messagetroll.util.PermissionUtil;

import toggles.ToggleListener;

import io.reactivex.disposables.CompositeDisposable;

import g1.AppRepository;

import dao.ItemDao;

import conversation.AddConversationViewModel;
import editor.ErrorConsumer;
import editor.SuccessConsumer;

import model.Conversation;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class MultiActionCallback implements androidx.media2.player.h_2.j_2, SingleOnSubscribe, ToggleListener {
    public final Object target;
    public final Object argument;

    public MultiActionCallback(Context context, List list) {
        target = context;
        argument = list;
    }

    public MultiActionCallback(androidx.media2.player.h_2 h_2, List list) {
        target = h_2;
        argument = list;
    }

    public MultiActionCallback(AddConversationFragment addConversationFragment, String name) {
        target = addConversationFragment;
        argument = name;
    }

    @Override
    public void a(MediaPlayer2.b_2 callback) {
        // Hands the stored h_2 and list to the callback's g without changing them.
        callback.g((androidx.media2.player.h_2) target, (List) argument);
    }

    /**
     * Gallery-delete role: emits TRUE once the images have been deleted.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        // Valid only for an instance built with the Context constructor.
        Context context = (Context) target;
        List list = (List) argument;
        try {
            Intrinsics.checkNotNull(context);
            // If deletion throws a SecurityException, onSuccess is skipped and the error goes to
            // the emitter.
            PermissionUtil.deleteGalleries(context, list);
            emitter.onSuccess(Boolean.TRUE);
        } catch (SecurityException e) {
            // tryOnError returns false when the error could not be delivered to the emitter, so
            // the exception goes to RxJavaPlugins.onError instead of being dropped.
            if (!emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void onToggled(boolean confirmed) {
        AddConversationFragment addConversationFragment = (AddConversationFragment) target;
        String name = (String) argument;
        AddConversationViewModel viewModel = addConversationFragment.viewModel;
        Intrinsics.checkNotNull(viewModel);
        // The current avatar path is read before any change and may be null after the avatar was
        // cleared.
        String nativeString = addConversationFragment.imagePath;
        // The save time in epoch milliseconds becomes the conversation's time.
        long l = new Date().getTime();
        // A new Conversation is made only when the view model holds none, so an existing one is
        // updated in place and keeps its other fields.
        if (viewModel.conversation == null) {
            viewModel.conversation = new Conversation("", null, 0L, 6);
        }
        Conversation conversation = viewModel.conversation;
        Intrinsics.checkNotNull(conversation);
        conversation.type = viewModel.type;
        conversation = viewModel.conversation;
        Intrinsics.checkNotNull(conversation);
        // A null name throws here, after the type has already been written to the conversation.
        Intrinsics.checkNotNull(name);
        conversation.name = name;
        conversation = viewModel.conversation;
        Intrinsics.checkNotNull(conversation);
        conversation.time = l;
        conversation = viewModel.conversation;
        Intrinsics.checkNotNull(conversation);
        conversation.imagePath = nativeString;
        CompositeDisposable disposables = viewModel.disposables;
        AppRepository repository = viewModel.repository;
        Conversation conversation2 = viewModel.conversation;
        ItemDao itemDao = repository.itemDao;
        Intrinsics.checkNotNull(itemDao);
        Intrinsics.checkNotNull(conversation2);
        // The insert runs on the background scheduler and its result is handled on the main
        // thread. The subscription is added to disposables.
        disposables.add(itemDao.insert(conversation2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessConsumer(viewModel, 1), new ErrorConsumer(viewModel, 1)));
    }
}
