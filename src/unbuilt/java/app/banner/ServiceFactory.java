/*
 * Lazily resolves one service: invoke maps the id fixed at construction to a service type and asks
 * the static DefaultContainer registry for it under an empty qualifier. Before each lookup, the
 * container held by source is cast to DefaultContainer. A container of another type fails with
 * ClassCastException, and a null container fails with NullPointerException. The lookup itself goes
 * through the static registry, not through that container instance.
 */
package app.banner;

import ad.webview.ClockSource;
import ad.webview.GameIdCheck;
import ad.webview.GetSessionId;
import ad.webview.SdkInitContext;
import ad.webview.SessionHolder;
import ad.webview.ValidateExtrasSize;
import ad.webview.WebViewController;
import ad.webview.WebViewModule;
import ads.support.ApplicationContextProvider;
import app.di.Container;
import app.di.DefaultContainer;
import app.identity.SessionRepository;
import fd.Function0;
import gd.Reflection;
import logging.Logger;
import measurement.OmFinishSession;
import text.input.SessionExpiredException;

// Resolves one dependency from the container, picked by id.
public final class ServiceFactory implements Function0 {
  public final int id;
  /**
   * Provides the container that is cast-checked on every invoke call.
   */
  public final SessionExpiredException source;

  public ServiceFactory(SessionExpiredException source, int id) {
    this.id = id;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    // Ids 2 and 11 both resolve GetSessionId, and id 7 resolves ClockSource, the same type as the
    // default branch.
    switch (this.id) {
      case 0:
        ((DefaultContainer) (Container) this.source.container).getClass();
        return DefaultContainer.registry.resolve(Reflection.a(WebViewModule.class), "");
      case 1:
        ((DefaultContainer) (Container) this.source.container).getClass();
        return DefaultContainer.registry.resolve(Reflection.a(OmFinishSession.class), "");
      case 2:
        ((DefaultContainer) (Container) this.source.container).getClass();
        return DefaultContainer.registry.resolve(Reflection.a(GetSessionId.class), "");
      case 3:
        ((DefaultContainer) (Container) this.source.container).getClass();
        return DefaultContainer.registry.resolve(Reflection.a(SessionHolder.class), "");
      case 4:
        ((DefaultContainer) (Container) this.source.container).getClass();
        return DefaultContainer.registry.resolve(Reflection.a(WebViewController.class), "");
      case 5:
        ((DefaultContainer) (Container) this.source.container).getClass();
        return DefaultContainer.registry.resolve(Reflection.a(GameIdCheck.class), "");
      case 6:
        ((DefaultContainer) (Container) this.source.container).getClass();
        return DefaultContainer.registry.resolve(Reflection.a(SdkInitContext.class), "");
      case 7:
        ((DefaultContainer) (Container) this.source.container).getClass();
        return DefaultContainer.registry.resolve(Reflection.a(ClockSource.class), "");
      case 8:
        ((DefaultContainer) (Container) this.source.container).getClass();
        return DefaultContainer.registry.resolve(Reflection.a(SessionRepository.class), "");
      case 9:
        ((DefaultContainer) (Container) this.source.container).getClass();
        return DefaultContainer.registry.resolve(Reflection.a(ValidateExtrasSize.class), "");
      case 10:
        ((DefaultContainer) (Container) this.source.container).getClass();
        return DefaultContainer.registry.resolve(Reflection.a(Logger.class), "");
      case 11:
        ((DefaultContainer) (Container) this.source.container).getClass();
        return DefaultContainer.registry.resolve(Reflection.a(GetSessionId.class), "");
      case 12:
        ((DefaultContainer) (Container) this.source.container).getClass();
        return DefaultContainer.registry.resolve(Reflection.a(ApplicationContextProvider.class), "");
      // Ids outside 0..12, such as 13 or -1, do not fail: they resolve ClockSource, the same as id
      // 7.
      default:
        ((DefaultContainer) (Container) this.source.container).getClass();
        return DefaultContainer.registry.resolve(Reflection.a(ClockSource.class), "");
    }
  }
}
