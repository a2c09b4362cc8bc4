/*
 * Implements the row view interface itself. Every setter wraps its arguments in a command and
 * passes it to mViewCommands.beforeApply. It then forwards the call to each view in mViews and finally passes the command to
 * mViewCommands.afterApply. When mViews is null or empty, the method returns right after mViewCommands.beforeApply, so no view is called and mViewCommands.afterApply
 * never sees the command. Each command's apply(view) replays its stored arguments on whatever view it
 * is given.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.score;

public class FeedScoreAdapterHolderView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<FeedScoreAdapterHolderView> implements FeedScoreAdapterHolderView {
  public void setUserName(String name)
  {
    SetUserNameCommand command = new SetUserNameCommand(name);
    mViewCommands.beforeApply(command);

    // When this returns early, the command has gone only through mViewCommands.beforeApply.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FeedScoreAdapterHolderView element : mViews)
    {
      element.setUserName(name);
    }

    // mViewCommands.afterApply runs only after every view has received the call. If one view throws, the remaining
    // views and mViewCommands.afterApply are skipped.
    mViewCommands.afterApply(command);
  }

  public class SetUserNameCommand extends com.arellomobile.mvp.viewstate.ViewCommand<FeedScoreAdapterHolderView> {
    public final String userName;
    SetUserNameCommand(String name)
    {
      // The string names the view method. Every command here passes the same AddToEndStrategy class as the
      // second argument.
      super("setUserName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.userName = name;
    }

    @Override
    public void apply(FeedScoreAdapterHolderView mvpView)
    {
      mvpView.setUserName(this.userName);
    }
  }

  public void setUserAvatar(String name)
  {
    SetUserAvatarCommand command = new SetUserAvatarCommand(name);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FeedScoreAdapterHolderView element : mViews)
    {
      element.setUserAvatar(name);
    }

    mViewCommands.afterApply(command);
  }

  public class SetUserAvatarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<FeedScoreAdapterHolderView> {
    /**
     * Holds the avatar URL exactly as given, including null. The holder's setUserAvatar ignores a
     * null URL.
     */
    public final String avatarUrl;
    SetUserAvatarCommand(String url)
    {
      super("setUserAvatar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.avatarUrl = url;
    }

    @Override
    public void apply(FeedScoreAdapterHolderView mvpView)
    {
      mvpView.setUserAvatar(this.avatarUrl);
    }
  }

  public void setScore(Double score)
  {
    SetScoreCommand command = new SetScoreCommand(score);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FeedScoreAdapterHolderView element : mViews)
    {
      element.setScore(score);
    }

    mViewCommands.afterApply(command);
  }

  public class SetScoreCommand extends com.arellomobile.mvp.viewstate.ViewCommand<FeedScoreAdapterHolderView> {
    /**
     * The score is a boxed Double, so a null score is stored and replayed as null.
     */
    public final Double score;
    SetScoreCommand(Double score)
    {
      super("setScore", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.score = score;
    }

    @Override
    public void apply(FeedScoreAdapterHolderView mvpView)
    {
      mvpView.setScore(this.score);
    }
  }

  public void setDate(String date)
  {
    SetDateCommand command = new SetDateCommand(date);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FeedScoreAdapterHolderView element : mViews)
    {
      element.setDate(date);
    }

    mViewCommands.afterApply(command);
  }

  public class SetDateCommand extends com.arellomobile.mvp.viewstate.ViewCommand<FeedScoreAdapterHolderView> {
    public final String date;
    SetDateCommand(String date)
    {
      super("setDate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.date = date;
    }

    @Override
    public void apply(FeedScoreAdapterHolderView mvpView)
    {
      mvpView.setDate(this.date);
    }
  }

  public void setParent(String parentType, String parentName, long parentId)
  {
    // All three parent values travel in one command, so a replay always sets type, name and id
    // together. This keeps the holder's icon and click target consistent.
    SetParentCommand command = new SetParentCommand(parentType, parentName, parentId);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (FeedScoreAdapterHolderView element : mViews)
    {
      element.setParent(parentType, parentName, parentId);
    }

    mViewCommands.afterApply(command);
  }

  public class SetParentCommand extends com.arellomobile.mvp.viewstate.ViewCommand<FeedScoreAdapterHolderView> {
    public final String parentType;
    public final String parentName;
    /**
     * The id is a primitive long copied at construction, so later changes cannot affect it.
     */
    public final long parentId;
    SetParentCommand(String parentType, String parentName, long parentId)
    {
      super("setParent", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.parentType = parentType;
      this.parentName = parentName;
      this.parentId = parentId;
    }

    @Override
    public void apply(FeedScoreAdapterHolderView mvpView)
    {
      mvpView.setParent(this.parentType, this.parentName, this.parentId);
    }
  }
}
