/*
 * Empty marker type for the objects that RepositoryManager creates and caches.
 */
package zalrenix

interface Repository
