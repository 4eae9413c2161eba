/*
 * Builds a ProcessListPresenter each time get() is called by asking four suppliers, in order, for
 * an executor, a repository, a use case and a cleaner. Another constructor reuses the same four
 * fields to describe a throwable, and stores its cause as a nested instance.
 */
package app.di;

import androidx.constraintlayout.core.SolverVariable;

import java.util.concurrent.Executor;

import errors.ThrowableConverter;
import presenter.ProcessListPresenter;
import presenter.ProcessListUseCase;
import cleaner.ProcessCleaner;
import supplier.Supplier;
import repository.ProcessRepository;

public final class ProcessListFactory implements Supplier {
    public Object executorProvider;
    public Object repositoryProvider;
    public Object useCaseProvider;
    public Object cleanerProvider;

    @Override
    public final Object get() {
        // Values are fetched again on every get(), so whether dependencies are shared depends on
        // the suppliers. A supplier that returns the wrong type fails at these casts with a
        // ClassCastException.
        Executor executor = (Executor) ((Supplier) executorProvider).get();
        ProcessRepository repository = (ProcessRepository) ((Supplier) repositoryProvider).get();
        ProcessListUseCase useCase = (ProcessListUseCase) ((Supplier) useCaseProvider).get();
        ProcessCleaner cleaner = (ProcessCleaner) ((Supplier) cleanerProvider).get();
        return new ProcessListPresenter(executor, repository, useCase, cleaner);
    }

    public ProcessListFactory() {
        executorProvider = new ObjectPool(256, 0);
        repositoryProvider = new ObjectPool(256, 0);
        useCaseProvider = new ObjectPool(256, 0);
        cleanerProvider = new SolverVariable[32];
    }

    // Keeps a throwable's message, class name, converted stack trace and cause chain in the shared fields.
    public ProcessListFactory(Throwable exception, ThrowableConverter converter) {
        this.executorProvider = exception.getLocalizedMessage();
        this.repositoryProvider = exception.getClass().getName();
        this.useCaseProvider = converter.convert(exception.getStackTrace());
        Throwable cause = exception.getCause();
        // Recursion stops at the first throwable that has no cause. For example, an exception that
        // wraps one cause gives two nested instances, and the inner one has a null fourth field.
        this.cleanerProvider = cause != null ? new ProcessListFactory(cause, converter) : null;
    }

    public ProcessListFactory(Supplier executorProvider, Supplier repositoryProvider, Supplier useCaseProvider,
            Supplier cleanerProvider) {
        // Only stores the suppliers; nothing is fetched until get() runs.
        this.executorProvider = executorProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.cleanerProvider = cleanerProvider;
    }
}
