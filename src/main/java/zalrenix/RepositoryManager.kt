/*
 * Hands out one shared instance per Repository class. It creates the instance through the
 * no-argument constructor on first request and caches it in a map guarded by the map's own lock.
 */
package zalrenix

import java.util.HashMap

class RepositoryManager {

    private val repositories = HashMap<Class<out Repository>, Repository>()

    @Throws(IllegalArgumentException::class)
    fun <T : Repository> getRepository(clazz: Class<T>): T {
        if (!Repository::class.java.isAssignableFrom(clazz)) {
            throw IllegalArgumentException("$clazz must implement interface ${Repository::class.java.name}")
        }

        return synchronized(repositories) {
            // InstantiationException and IllegalAccessException are rethrown as
            // IllegalArgumentException with the cause attached, and nothing is cached.
            return@synchronized (repositories[clazz] ?: try {
                clazz.newInstance()
            } catch (e: InstantiationException) {
                throw IllegalArgumentException("can't create repository $clazz", e)
            } catch (e: IllegalAccessException) {
                throw IllegalArgumentException("can't create repository $clazz", e)
            }.also { repositories[clazz] = it }) as T
        }
    }
}
