/*
 * Keeps the executor, uploader, event queue, event record and database session given at
 * construction, for use as a ControlClickCallback. The constructor is the only place these final
 * fields are set. The logger is named after AdClickListener, so its records appear under that
 * class name.
 */
package app.scheduler;

import app.runtime.AdClickListener;

import app.transport.BackendRegistry;

import app.store.EventQueue;

import app.events.EventRecord;

import app.database.DatabaseSession;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class EventScheduler implements ControlClickCallback
{
    public static final Logger LOGGER = Logger.getLogger(AdClickListener.class.getName());
    public final Executor executor;
    public final BackendRegistry uploader;
    public final EventQueue store;
    public final EventRecord config;
    public final DatabaseSession stateUpdater;

    public EventScheduler(
        Executor executor,
        BackendRegistry uploader,
        EventQueue store,
        EventRecord config,
        DatabaseSession stateUpdater)
    {
        this.executor = executor;
        this.uploader = uploader;
        this.store = store;
        this.config = config;
        this.stateUpdater = stateUpdater;
    }


}
