/*
 * A Runnable that renames the running thread to its name while excute runs and restores the
 * previous name afterwards, even when excute throws.
 */
package com.velvalix.frame.pepbook.download;

public abstract class NamedRunable implements Runnable {
    protected String name;

    public NamedRunable(String name) {
        this.name = name;
    }
    public NamedRunable(String format , Object... args) {
        // For example, ("zip-%s", "42") gives the name "zip-42".
        this.name = String.format(format , args);
    }

    public String getName() {
        return name;
    }

    @Override
    public void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(name);
        try {
            excute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    protected abstract void excute();
}
