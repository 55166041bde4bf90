/*
 * Fans each logging call out to a list of child loggers, skipping null children, so several sinks
 * act as one. collectEntries joins each child's entries in list order and passes maxAge and
 * maxCount to every child, so those limits are not applied to the merged list.
 */
package com.tencent.gaya.foundation.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompositeLogger implements Logger2 {
  public final List<Logger2> children;

  public CompositeLogger(List<Logger2> children) {
    // A null list becomes an immutable empty list, so every call turns into a no-op; a non-null
    // list is kept by reference, so later changes to it are seen.
    if (children == null) {
      this.children = Collections.emptyList();
    } else {
      this.children = children;
    }
  }

  @Override
  public ArrayList<String> collectEntries(int maxAge, int maxCount) {
    // A new list on each call, empty when there are no children.
    ArrayList<String> entries = new ArrayList<>();
    for (Logger2 child : children) {
      if (child != null) {
        entries.addAll(child.collectEntries(maxAge, maxCount));
      }
    }
    return entries;
  }

  @Override
  public void notifyLevel(int level) {
    for (Logger2 child : children) {
      if (child != null) {
        child.notifyLevel(level);
      }
    }
  }

  @Override
  public void notifyTick(int tick) {
    for (LoggerSinkA child : children) {
      if (child != null) {
        child.notifyTick(tick);
      }
    }
  }

  @Override
  public void flush() {
    for (LoggerSinkB child : children) {
      if (child != null) {
        child.flush();
      }
    }
  }

  @Override
  public void dispatchEvent(int tick, LogRecord record) {
    for (LoggerSinkA child : children) {
      if (child != null) {
        child.dispatchEvent(tick, record);
      }
    }
  }

  @Override
  public void dispatchRecord(LogEvent event) {
    for (LoggerSinkB child : children) {
      if (child != null) {
        child.dispatchRecord(event);
      }
    }
  }
}
