/*
 * Implements the row view interface itself. Every setter wraps its arguments in a command and
 * passes it to a.a. It then forwards the call to each view in b and finally passes the command to
 * a.b. When b is null or empty, the method returns right after a.a, so no view is called and a.b
 * never sees the command. Each command's a(view) replays its stored arguments on whatever view it
 * is given.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.score;

public class FeedScoreAdapterHolderView$$State extends com.arellomobile.mvp.b.a_2<FeedScoreAdapterHolderView> implements FeedScoreAdapterHolderView {
  public void setUserName(String name)
  {
    SetUserNameCommand command = new SetUserNameCommand(name);
    a.a(command);

    // When this returns early, the command has gone only through a.a.
    if (b == null || b.isEmpty()) {
      return;
    }

    for (FeedScoreAdapterHolderView element : b)
    {
      element.setUserName(name);
    }

    // a.b runs only after every view has received the call. If one view throws, the remaining
    // views and a.b are skipped.
    a.b(command);
  }

  public class SetUserNameCommand extends com.arellomobile.mvp.b.b_2<FeedScoreAdapterHolderView> {
    public final String userName;
    SetUserNameCommand(String name)
    {
      // The string names the view method. Every command here passes the same a_2 class as the
      // second argument.
      super("setUserName", com.arellomobile.mvp.b.a.a_2.class);
      this.userName = name;
    }

    @Override
    public void a(FeedScoreAdapterHolderView mvpView)
    {
      mvpView.setUserName(this.userName);
    }
  }

  public void setUserAvatar(String name)
  {
    SetUserAvatarCommand command = new SetUserAvatarCommand(name);
    a.a(command);

    if (b == null || b.isEmpty()) {
      return;
    }

    for (FeedScoreAdapterHolderView element : b)
    {
      element.setUserAvatar(name);
    }

    a.b(command);
  }

  public class SetUserAvatarCommand extends com.arellomobile.mvp.b.b_2<FeedScoreAdapterHolderView> {
    /**
     * Holds the avatar URL exactly as given, including null. The holder's setUserAvatar ignores a
     * null URL.
     */
    public final String avatarUrl;
    SetUserAvatarCommand(String url)
    {
      super("setUserAvatar", com.arellomobile.mvp.b.a.a_2.class);
      this.avatarUrl = url;
    }

    @Override
    public void a(FeedScoreAdapterHolderView mvpView)
    {
      mvpView.setUserAvatar(this.avatarUrl);
    }
  }

  public void setScore(Double score)
  {
    SetScoreCommand command = new SetScoreCommand(score);
    a.a(command);

    if (b == null || b.isEmpty()) {
      return;
    }

    for (FeedScoreAdapterHolderView element : b)
    {
      element.setScore(score);
    }

    a.b(command);
  }

  public class SetScoreCommand extends com.arellomobile.mvp.b.b_2<FeedScoreAdapterHolderView> {
    /**
     * The score is a boxed Double, so a null score is stored and replayed as null.
     */
    public final Double score;
    SetScoreCommand(Double score)
    {
      super("setScore", com.arellomobile.mvp.b.a.a_2.class);
      this.score = score;
    }

    @Override
    public void a(FeedScoreAdapterHolderView mvpView)
    {
      mvpView.setScore(this.score);
    }
  }

  public void setDate(String date)
  {
    SetDateCommand command = new SetDateCommand(date);
    a.a(command);

    if (b == null || b.isEmpty()) {
      return;
    }

    for (FeedScoreAdapterHolderView element : b)
    {
      element.setDate(date);
    }

    a.b(command);
  }

  public class SetDateCommand extends com.arellomobile.mvp.b.b_2<FeedScoreAdapterHolderView> {
    public final String date;
    SetDateCommand(String date)
    {
      super("setDate", com.arellomobile.mvp.b.a.a_2.class);
      this.date = date;
    }

    @Override
    public void a(FeedScoreAdapterHolderView mvpView)
    {
      mvpView.setDate(this.date);
    }
  }

  public void setParent(String parentType, String parentName, long parentId)
  {
    // All three parent values travel in one command, so a replay always sets type, name and id
    // together. This keeps the holder's icon and click target consistent.
    SetParentCommand command = new SetParentCommand(parentType, parentName, parentId);
    a.a(command);

    if (b == null || b.isEmpty()) {
      return;
    }

    for (FeedScoreAdapterHolderView element : b)
    {
      element.setParent(parentType, parentName, parentId);
    }

    a.b(command);
  }

  public class SetParentCommand extends com.arellomobile.mvp.b.b_2<FeedScoreAdapterHolderView> {
    public final String parentType;
    public final String parentName;
    /**
     * The id is a primitive long copied at construction, so later changes cannot affect it.
     */
    public final long parentId;
    SetParentCommand(String parentType, String parentName, long parentId)
    {
      super("setParent", com.arellomobile.mvp.b.a.a_2.class);
      this.parentType = parentType;
      this.parentName = parentName;
      this.parentId = parentId;
    }

    @Override
    public void a(FeedScoreAdapterHolderView mvpView)
    {
      mvpView.setParent(this.parentType, this.parentName, this.parentId);
    }
  }
}
