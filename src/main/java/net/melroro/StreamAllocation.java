/*
 * Tracks one call's hold on a pooled RealConnection and on its current Exchange. All mutable state
 * is changed while holding the connectionPool monitor. Sockets are closed and event-listener work
 * is done after that lock is released. A finished exchange goes from streamFinished, and a failed
 * one from failStream, to maybeReleaseConnection, which calls deallocate to drop this call from
 * the connection and possibly from the pool.
 */
package net.melroro;

import androidx.lifecycle.q0_2;

import http.Call;
import http.Client;
import app.net.Request;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import util.Closeables;

public final class StreamAllocation {
  public Request route;

  public final Call call;

  public final Client client;

  public final q0_2 eventListener;
  public final AsyncTimeout timeout = new AsyncTimeout(this, 0);
  public ConnectionHolder releasedConnection;

  // State guarded by connectionPool.
  public final ConnectionPool connectionPool;
  public Object callTag;
  public RealConnection connection;
  public boolean streamFailed;
  public boolean canceled;
  public boolean requestDone;
  public boolean responseDone;
  public boolean noNewStreams;
  public Exchange codec;

  public StreamAllocation(Client client, Call call) {
    this.call = call;
    this.client = client;
    connectionPool = (ConnectionPool) client.poolHolder.pool;

    eventListener = (q0_2) client.eventListenerSource.listener;

    timeout.timeout(0, TimeUnit.MILLISECONDS);
  }

  public void cancel() {
    Exchange codecToCancel;
    RealConnection connectionToCancel;
    synchronized (connectionPool) {
      canceled = true;
      codecToCancel = codec;
      // If a released connection is recorded, it is cancelled in preference to the current one.
      connectionToCancel = (releasedConnection != null && releasedConnection.connection != null)
          ? releasedConnection.connection : connection;
    }
    // Only one thing is cancelled: the active exchange's stream if there is one, otherwise the raw
    // socket of the chosen connection.
    if (codecToCancel != null) {
      codecToCancel.stream.cancel();
    } else if (connectionToCancel != null) {
      Closeables.closeQuietly(connectionToCancel.rawSocket);
    }
  }

  public IOException maybeReleaseConnection(IOException e, boolean force) {
    RealConnection release;
    Socket socket = null;
    boolean callEnd;
    IOException result = e;
    synchronized (connectionPool) {
      if (force && codec != null) {
        throw new IllegalStateException("cannot release connection while it is in use");
      }
      release = connection;
      if (connection != null) {
        // The connection is detached only when no exchange is running and release is forced or the
        // stream failed.
        if (codec == null && (force || streamFailed)) {
          socket = deallocate();
        }
        // After this check, release is non-null only when deallocate actually cleared the
        // connection.
        if (connection != null) {
          release = null;
        }
      }
      callEnd = streamFailed && codec == null;
    }

    Closeables.closeQuietly(socket);

    if (release != null) {
      eventListener.getClass();
    }

    if (callEnd) {
      // The timeout is consulted only while new streams are allowed. On timeout, the returned
      // exception is replaced by an InterruptedIOException that has the original exception as its
      // cause.
      boolean timedOut = !noNewStreams && timeout.exit();
      if (timedOut) {
        InterruptedIOException it = new InterruptedIOException("timeout");
        if (e != null) {
          it.initCause(e);
        }
        result = it;
      }
      eventListener.getClass();
    }

    return result;
  }

  /** Removes the connection from the pool and returns its socket if it should be closed. */
  public Socket deallocate() {
    int index = -1;
    // This scan searches the connection's weak references for this allocation. If it is absent,
    // the next line throws an IllegalStateException.
    for (int i = 0, size = connection.allocations.size(); i < size; i++) {
      Reference<?> reference = (Reference<?>) connection.allocations.get(i);
      if (reference.get() == this) {
        index = i;
        break;
      }
    }

    if (index == -1) throw new IllegalStateException();

    RealConnection released = connection;
    released.allocations.remove(index);
    connection = null;

    if (released.allocations.isEmpty()) {
      released.idleAtNanos = System.nanoTime();
      // An idle connection stays pooled unless it takes no new streams or the pool keeps none.
      if (!released.noNewStreams && connectionPool.maxIdleConnections != 0) {
        // notifyAll needs the connectionPool monitor, so deallocate must run inside
        // synchronized(connectionPool), as maybeReleaseConnection does.
        connectionPool.notifyAll();
      } else {
        connectionPool.connections.remove(released);
        // The socket is returned rather than closed so that the caller can close it after leaving
        // the lock.
        return released.socket;
      }
    }

    return null;
  }

  public void clearCodec() {
    synchronized (connectionPool) {
      if (streamFailed) throw new IllegalStateException();
      codec = null;
    }
  }

  public IOException streamFinished(Exchange c, boolean requestDone, boolean responseDone, IOException e) {
    boolean releaseConnection;
    synchronized (connectionPool) {
      // An exchange that is no longer current is ignored, and its exception is passed back
      // unchanged.
      if (c != codec) {
        return e;
      }

      boolean callEnd = false;
      if (requestDone) {
        if (!this.requestDone) {
          callEnd = true;
        }
        this.requestDone = true;
      }
      if (responseDone) {
        if (!this.responseDone) {
          callEnd = true;
        }
        this.responseDone = true;
      }
      // Suppose the first call reports requestDone only: callEnd is true but the response is not
      // done, so nothing is released. A second call reporting responseDone releases the connection
      // once. A repeat call with both flags set changes neither flag, so callEnd stays false and
      // successCount is not counted twice.
      releaseConnection = this.requestDone && this.responseDone && callEnd;
      if (releaseConnection) {
        c.connection().successCount++;
        this.codec = null;
      }
    }

    if (releaseConnection) {
      return maybeReleaseConnection(e, false);
    }

    return e;
  }

  public boolean isCanceled() {
    synchronized (connectionPool) {
      return canceled;
    }
  }

  public IOException failStream(IOException e) {
    synchronized (connectionPool) {
      // The flag is set under the lock before release, so maybeReleaseConnection can deallocate if
      // no exchange is active.
      this.streamFailed = true;
    }
    return maybeReleaseConnection(e, false);
  }

}
