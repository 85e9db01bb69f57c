package fr.pcsoft.wdjava.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Réception du résultat du choisisseur, et transmission de ce résultat à la tâche en charge du choix.
 */
final class PickerReceiver extends BroadcastReceiver
{
  /**
   * Tâche de choix de média en attente de résultat.
   */
  final PickTask task;

  /**
   * Construction du récepteur.
   * 
   * @param pick
   *          Tâche de choix de média en attente de résultat.
   */
  PickerReceiver(final PickTask pick)
  {
    super();
    task = pick;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onReceive(final Context context, final Intent data)
  {
    try {
      // Réception du résultat
      PickTask.setResult(task, MediaPicker.resolveResultPath(data, task.requestCode));
    }
    catch (final Exception e) {
      PickTask.setError(task, e);
    }
    finally {
      context.unregisterReceiver(this);
      // Puis libération de la tâche
      task.release();
    }
  }
}
