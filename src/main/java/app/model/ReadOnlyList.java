/*
 * Presents a list as read-only by wrapping it once in Collections.unmodifiableList and forwarding
 * every List method to that view. Reads return what the wrapped list holds, while add, remove,
 * set, clear and the other mutators reach the view, which rejects them with
 * UnsupportedOperationException. Because the view is not a copy, later changes made through the
 * original list are visible here.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyList<E> implements List<E>, RandomAccess {
  /**
   * Public, but it holds the unmodifiable view rather than the caller's list, so writing through
   * it is rejected too.
   */
  public final List<E> delegate;

  public ReadOnlyList(List<E> list) {
    delegate = Collections.unmodifiableList( list );
  }

  @Override
  public final void add(int i, @NonNull E e) {
    // Throws UnsupportedOperationException from the view; the same holds for every mutating method
    // below.
    delegate.add( i, e );
  }

  @Override
  public final boolean add(@NonNull E e) {
    return delegate.add( e );
  }

  @Override
  public final boolean addAll(int i, @NonNull Collection<? extends E> collection) {
    return delegate.addAll( i, collection );
  }

  @Override
  public final boolean addAll(@NonNull Collection<? extends E> collection) {
    return delegate.addAll( collection );
  }

  @Override
  public final void clear() {
    delegate.clear();
  }

  @Override
  public final boolean contains(@Nullable Object o) {
    return delegate.contains( o );
  }

  @Override
  public final boolean containsAll(@NonNull Collection<?> collection) {
    return delegate.containsAll( collection );
  }

  @Override
  public final boolean equals(@Nullable Object o) {
    // Follows the List contract of the wrapped list, so this equals any List with the same
    // elements in the same order, and hashCode agrees with it.
    return delegate.equals( o );
  }

  @Override
  @NonNull
  public final E get(int i) {
    return delegate.get( i );
  }

  @Override
  public final int hashCode() {
    return delegate.hashCode();
  }

  @Override
  public final int indexOf(@Nullable Object o) {
    return delegate.indexOf( o );
  }

  @Override
  public final boolean isEmpty() {
    return delegate.isEmpty();
  }

  @Override
  @NonNull
  public final Iterator<E> iterator() {
    // Iterators and sublists returned from the view are unmodifiable as well, so their remove, set
    // and add calls also throw.
    return delegate.iterator();
  }

  @Override
  public final int lastIndexOf(@Nullable Object o) {
    return delegate.lastIndexOf( o );
  }

  @Override
  @NonNull
  public final ListIterator<E> listIterator() {
    return delegate.listIterator();
  }

  @Override
  @NonNull
  public final ListIterator<E> listIterator(int i) {
    return delegate.listIterator( i );
  }

  @Override
  public final E remove(int i) {
    return delegate.remove( i );
  }

  @Override
  public final boolean remove(@Nullable Object o) {
    return delegate.remove( o );
  }

  @Override
  public final boolean removeAll(@NonNull Collection<?> collection) {
    return delegate.removeAll( collection );
  }

  @Override
  public final boolean retainAll(@NonNull Collection<?> collection) {
    return delegate.retainAll( collection );
  }

  @Override
  @NonNull
  public final E set(int i, @NonNull E e) {
    return delegate.set( i, e );
  }

  @Override
  public final int size() {
    return delegate.size();
  }

  @Override
  @NonNull
  public final List<E> subList(int i, int i2) {
    return delegate.subList( i, i2 );
  }

  @Override
  @Nullable
  public final Object[] toArray() {
    return delegate.toArray();
  }

  @Override
  public final <T> T[] toArray(@Nullable T[] array) {
    return delegate.toArray( array );
  }
}
