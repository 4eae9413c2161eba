// Stand-in for the Firebase task response whose result tasks.Task passes to a task source.
package remote;

public abstract class Response {
    public abstract Object getResult() throws Exception;
}
