package app.gallery;

import android.content.Context;

import androidx.media2.player.MediaPlayer2;

import async.TaskEmitter;
import async.TaskSource;

import asyncerrors.ErrorReporter;

import asyncmain.MainSchedulers;

import asyncsource.CreatedTask;

import asyncworkers.WorkerSchedulers;

import com.torvobex.messagetroll.ui.screen.addconversation.AddConversationFragment;
import com.torvobex.messagetroll.util.PermissionUtil;

import confirm.ConfirmListener;

import counter.MessageCounter;

import data.ConversationRepository;

import database.ConversationDao;

import editor.AddConversationViewModel;
import editor.ErrorConsumer;
import editor.SuccessConsumer;

import model.Conversation;

import nullcheck.NullCheck;

import java.util.Date;
import java.util.List;

/**
 * One object serves three unrelated callbacks, and the constructor used decides which one is
 * valid. target and argument are cast per callback, so calling a callback that does not match the
 * constructor throws ClassCastException.
 */
public final class MultiActionCallback implements androidx.media2.player.h_2.j_2, TaskSource, ConfirmListener {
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
        // Media player role: target must be the h_2 and argument its List, both passed through
        // unchanged.
        callback.g((androidx.media2.player.h_2) target, (List) argument);
    }

    /**
     * Gallery-save role: emits TRUE once the list has been saved.
     */
    @Override
    public void subscribe(TaskEmitter emitter) {
        Context context = (Context) target;
        List list = (List) argument;
        // Only SecurityException is caught and turned into an error emission; any other exception
        // propagates out of subscribe.
        try {
            NullCheck.checkNotNull(context);
            PermissionUtil.saveGalleries(context, list);
            ((CreatedTask.Emitter) emitter).emitSuccess(Boolean.TRUE);
        } catch (SecurityException e) {
            // tryEmitError returns false when the error could not be delivered to the emitter, so
            // the exception goes to ErrorReporter instead of being dropped.
            if (!((CreatedTask.Emitter) emitter).tryEmitError(e)) {
                ErrorReporter.report(e);
            }
        }
    }

    /**
     * Confirm role: target is the fragment and argument the name entered. The confirmed flag is
     * not read.
     */
    @Override
    public void onConfirmed(boolean confirmed) {
        AddConversationFragment addConversationFragment = (AddConversationFragment) target;
        String name = (String) argument;
        int index = AddConversationFragment.initialIndex;
        AddConversationViewModel viewModel = addConversationFragment.viewModel;
        NullCheck.checkNotNull(viewModel);
        String nativeString = addConversationFragment.imagePath;
        // The conversation is stamped with the time of confirmation, not the time editing began.
        long l = new Date().getTime();
        // A new conversation is created only when the view model has none; otherwise the existing
        // one is changed in place.
        if (viewModel.conversation == null) {
            viewModel.conversation = new Conversation("", null, 0L, 6);
        }
        Conversation conversation = viewModel.conversation;
        NullCheck.checkNotNull(conversation);
        conversation.type = viewModel.type;
        conversation = viewModel.conversation;
        NullCheck.checkNotNull(conversation);
        NullCheck.checkNotNull(name);
        conversation.name = name;
        conversation = viewModel.conversation;
        NullCheck.checkNotNull(conversation);
        conversation.time = l;
        conversation = viewModel.conversation;
        NullCheck.checkNotNull(conversation);
        // May be null, because the avatar-clear action in ActionClickListener sets imagePath to
        // null.
        conversation.imagePath = nativeString;
        MessageCounter counter = viewModel.messageCounter;
        ConversationRepository repository = viewModel.repository;
        Conversation conversation2 = viewModel.conversation;
        ConversationDao dao = repository.dao;
        NullCheck.checkNotNull(dao);
        NullCheck.checkNotNull(conversation2);
        // The insert runs on the background scheduler and its result is handled on the main
        // thread. The subscription is added to messageCounter.
        counter.add(dao.insert(conversation2).subscribeOn(WorkerSchedulers.background).observeOn(MainSchedulers.mainThread()).subscribe(new SuccessConsumer(viewModel, 1), new ErrorConsumer(viewModel, 1)));
    }
}
