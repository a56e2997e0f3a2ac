/*
 * Captures the food id and flag at construction and passes both to DatabaseScope.setFavorite when
 * run, so the write happens on whichever thread executes the task.
 */
package app.database;

/**
 * Marks the food with this id a favourite or not, on the database executor.
 */
public final class FavoriteUpdateTask implements Runnable {
    public final DatabaseScope dao;
    public final long id;
    public final boolean favorite;

    public FavoriteUpdateTask(DatabaseScope dao, long id, boolean favorite) {
        this.dao = dao;
        this.id = id;
        this.favorite = favorite;
    }

    @Override
    public void run() {
        dao.setFavorite(id, favorite);
    }
}
